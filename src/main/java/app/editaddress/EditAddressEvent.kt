/*
 * Lists the user actions of the address-editing screen as one sealed hierarchy, so a `when` over
 * it can cover every case without an else branch. Actions with no payload are singleton objects,
 * and actions that report a value are data classes that carry it.
 */
package app.editaddress

import com.yandex.mapkit.geometry.Point
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment

sealed class EditAddressEvent {
    object OnBackPressed : EditAddressEvent()
    object OnCancelClicked : EditAddressEvent()
    object OnSaveClicked : EditAddressEvent()
    object OnDismissed : EditAddressEvent()

    object OnClearClicked : EditAddressEvent()
    /**
     * Carries the tapped map location as a MapKit Point.
     */
    data class OnMapClicked(val point: Point) : EditAddressEvent()

    /**
     * Field values arrive as raw strings, so they may be empty or non-numeric.
     */
    data class OnFlatChanged(val flat: String) : EditAddressEvent()
    data class OnEntranceChanged(val entrance: String) : EditAddressEvent()
    data class OnFloorChanged(val floor: String) : EditAddressEvent()
    data class OnIntercomChanged(val intercom: String) : EditAddressEvent()
    data class OnPrivateHouseChecked(val isPrivateHouse: Boolean) : EditAddressEvent()
    /**
     * A param is identified by its string code together with its new checked state.
     */
    data class OnParamsChecked(val code: String, val isChecked: Boolean) : EditAddressEvent()

    data class OnDefaultChecked(val isDefault: Boolean) : EditAddressEvent()

    data class OnSearchAddressSelected(val result: SearchEditAddressDialogFragment.SearchAddressResult) : EditAddressEvent()
    object OnSearchStarted : EditAddressEvent()
}
