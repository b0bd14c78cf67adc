/*
 * Defines the contract of a store for searching and picking an address: UI intents, a parcelable
 * screen state, results handed back to the caller, a close-screen effect, and state changes. Only
 * Intent, State and Result are bound to the Store type, while Effect and Change are nested here
 * but are not part of that signature.
 */
package ru.caldefen.domain.feature.searcheditaddress.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.geocoder.AddressSearchResult

interface SearchEditAddressStore :
    Store<SearchEditAddressStore.Intent, SearchEditAddressStore.State, SearchEditAddressStore.Result> {

    sealed class Intent {

        object Dismiss : Intent()

        object ClearSearch : Intent()

        object Retry : Intent()

        data class OnSearch(val address: String) : Intent()

        data class OnAddressSelected(val id: String) : Intent()
    }

    /**
     * Parcelize generates the Parcelable code, so the state can be written into a Bundle. Every
     * field has a default, so State() gives an empty, idle screen.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val searchRequest: String = "",
        val isSearchCompleted: Boolean = false,
        val searchResult: List<AddressSearchResult> = emptyList(),
        // выбранная строчка в результате поиска
        val selectedAddress: String? = null,
        val location: LocationData? = null
    ) : Parcelable


    sealed class Result {

        data class ProcessError(
            val error: Throwable
        ) : Result()

        data class PresetSearchRequest(val request: String) : Result()

        /**
         * Carries both address forms, the coordinates and the kind to the caller.
         */
        data class SaveAddress(
            val shortAddress: String,
            val formattedAddress: String,
            val latitude: Double,
            val longitude: Double,
            val kind: String
        ) : Result()

        object Cancel : Result()

        object Finish : Result()
    }


    sealed class Effect {
        object CloseScreen : Effect()
    }

    /**
     * Changes to our state
     */
    sealed class Change {

        /**
         * True if progress-bar need to show.
         */
        data class Loader(val isVisible: Boolean) : Change()
        data class SearchRequestChanged(val request: String) : Change()

        data class SearchResultFetched(val addressList: List<AddressSearchResult>) : Change()
        /**
         * Holds the chosen address string, the same type as State.selectedAddress.
         */
        data class SelectedAddressChanged(val address: String) : Change()
    }
}
