/*
 * Declares the contract for a catalog screen store. User actions arrive as Action, and the
 * screen's data lives in a parcelable State: catalog sections, a title, cart shop and city ids,
 * and a loading flag. Outcomes leave as Result, such as messages, errors and item clicks. Effect
 * variants carry a fetched catalog, loader visibility and cart ids.
 */
package ru.caldefen.domain.feature.telteren.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import app.lanvatra.CatalogWithSubCatalogs
import ru.caldefen.domain.model.catalog.CatalogSection

interface TelteRenStore : Store<TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Result> {

    sealed class Action {

        data class OnCatalogItemClicked(val itemId: String) : Action()

        object Close : Action()

        object Dismiss : Action()

        object Back : Action()

        object Retry : Action()

        object Refresh : Action()

        object Scan : Action()
    }

    /**
     * Because every field has a default, State() is the empty, not-loading state. Being
     * Parcelable, it can be saved in a Bundle.
     */
    @Parcelize
    data class State(
        val items: List<CatalogSection> = emptyList(),
        val title: String = "",
        val cartShopId: String = "",
        val cartCityId: String = "",
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Effect {

        data class CatalogFetched(val catalog: CatalogWithSubCatalogs) : Effect()

        data class Loader(val isVisible: Boolean) : Effect()

        /**
         * The constructor takes city before shop, the reverse of State's field order, so named
         * arguments avoid swapping them.
         */
        data class SetCartParams(
            val cartCityId: String,
            val cartShopId: String
        ) : Effect()
    }

    sealed class Result {

        data class ShowMessage(val message: String) : Result()

        data class ProcessError(val error: Throwable) : Result()

        /**
         * Unlike the Action, this adds a title, which may be null.
         */
        data class OnCatalogItemClicked(val itemId: String, val itemTitle: String?) : Result()

        object Loaded : Result()

        object Hidden : Result()

        object Cleared : Result()

        object Dismissed : Result()
    }

    sealed class Navigation {
        object Open : Navigation()
    }
}
