/*
 * Declares the message types for a shop-picking screen's store. User intents, a parcelable screen
 * state and one-off labels are the store's three type parameters, while the Action and Result
 * types are declared alongside them. State defaults to loading with the map shown and no shop
 * selected.
 */
package ru.caldefen.domain.feature.shopselect.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shopselect.ShopOnMap

/**
 * Only Intent, State and Label are bound to Store here, so Action and Result are nested but not
 * tied to the store type by this interface.
 */
interface ShopSelectStore : Store<ShopSelectStore.Intent, ShopSelectStore.State, ShopSelectStore.Label> {

    sealed class Intent {
        object ShowList : Intent()
        object ShowMap : Intent()
        object Back : Intent()
        object Initialize : Intent()
        object Retry : Intent()
        object Refresh : Intent()
        object ConfirmShop : Intent()
        /**
         * Unlike a list click, a map click carries the address and hours that the ShopDetails
         * label also holds.
         */
        data class OnMapShopClicked(val shopId: String, val shopAddress: String, val shopHours: String, val shopLocation: LocationData) : Intent()
        data class OnListShopClicked(val shopId: String, val shopLocation: LocationData) : Intent()
    }

    sealed class Action {
        object Start : Action()
    }

    /**
     * Parcelize generates the Parcelable code, so every field type must be one it can write.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = true,
        val cityId: String? = null,
        val cityLocation: LocationData? = null,
        val shops: List<ShopOnMap> = emptyList(),
        val userLocation: LocationData? = null,
        val selectedShopId: String? = null,
        val shopMapIsVisible: Boolean = true,
        val zoomMapToLocation: LocationData? = null,
    ) : Parcelable

    sealed class Label {
        data class MoveMapCameraToLocation(val locationData: LocationData) : Label()
        data class ProcessError(val error: Throwable) : Label()
        object ShowProgress : Label()
        data class ShopDetails(val shopAddress: String, val shopHours: String, val shopLocation: LocationData) : Label()
        /**
         * The id is nullable, so confirming can be signalled with no shop chosen.
         */
        data class OnConfirmClicked(val selectedShopId: String?) : Label()
        object Dismiss : Label()
        object Finish : Label()
    }

    sealed class Result {
        object Idle : Result()
        object Dismissed : Result()
        data class Loader(val isVisible: Boolean) : Result()
        /**
         * Both fields are nullable, which lets a result clear the current selection.
         */
        data class SelectedShopChanged(val shopId: String?, val shopLocation: LocationData?) : Result()
        data class CityFetched(
            val cityLocation: LocationData,
            val userLocation: LocationData?,
            val shops: List<ShopOnMap>
        ) : Result()
    }
}
