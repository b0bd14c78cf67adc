/*
 * UI events from the combo dialog: open, close, and a product pick in either list.
 */
package galberen.view

import ru.caldefen.domain.model.galberen.GalbeRenProduct

sealed class ComboEvent {
    object Opened : ComboEvent()
    data class OnProductsFirstClicked(val product: GalbeRenProduct) : ComboEvent()
    data class OnProductsSecondClicked(val product: GalbeRenProduct) : ComboEvent()
    object Closed : ComboEvent()
}
