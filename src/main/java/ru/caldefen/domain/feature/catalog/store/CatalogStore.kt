/*
 * Declares the catalog store's data types. State holds the screen's loading flag, product-list
 * flow, cart city and shop ids, catalog sections, age-check status and optional order-edit id.
 * Events are user actions, Results carry new values for State fields, and Effects describe
 * navigation, dialogs and errors.
 */
package ru.caldefen.domain.feature.catalog.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import productlist.ui.ProductListType
import store2.Store
import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Contract of the catalog screen store: Events come in, State is kept and Effects are emitted
 * through Store.
 */
interface CatalogStore :
    Store<CatalogStore.Event, CatalogStore.State, CatalogStore.Effect> {

    /**
     * Parcelable so the state can be saved and restored; the defaults give a first state with no
     * sections, empty cart ids and no age check.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val flow: ProductListType = ProductListType.DEFAULT,
        val cartCityId: String = "",
        val cartShopId: String = "",
        val sections: List<CatalogSection> = listOf(),
        val ageCheckState: AgeCheckState = AgeCheckState.UNNECESSARY,
        val orderEditId: String? = null,
    ) : Parcelable {

        /**
         * UNNECESSARY is the default, so an age check counts only once it is set to CHECKED or
         * UNCHECKED.
         */
        enum class AgeCheckState {
            CHECKED, UNCHECKED, UNNECESSARY
        }
    }

    sealed class Bootstrap {
        object BootstrapDefault : Bootstrap()
    }

    /**
     * Loader maps to isLoading; each other Result carries the values of the same-named State
     * fields.
     */
    sealed class Result {
        data class Loader(val isVisible: Boolean) : Result()

        data class CartParamsReceived(
            val cartCityId: String,
            val cartShopId: String
        ) : Result()

        data class LanvaTraFetched(
            val sections: List<CatalogSection>
        ) : Result()

        data class AgeCheckStateChanged(
            val ageCheckState: State.AgeCheckState
        ) : Result()
    }

    sealed class Event {
        object IdleEvent : Event()

        /**
         * parentId may be null.
         */
        data class OnCatalogItemClicked(
            val parentId: String?,
            val id: String,
            val title: String,
            val isAgeCheckNeeded: Boolean,
        ) : Event()

        /**
         * Carries the same id and title as ShowAgeCheckedDialog, so the dialog can pass them back
         * on approval.
         */
        data class OnCatalogAgeCheckApprove(val id: String, val title: String) : Event()

        object OnCatalogAgeCheckDismiss : Event()

        object OnCatalogScreenClosed : Event()
    }

    sealed class Effect {
        /**
         * Carries flow and orderEditId, which match the State fields of the same names.
         */
        data class NavigateToTelteRen(
            val flow: ProductListType,
            val id: String,
            val title: String,
            val orderEditId: String?
        ) : Effect()

        data class NavigateToProductList(
            val flow: ProductListType,
            val itemId: String,
            val title: String,
            val orderEditId: String?
        ) : Effect()

        data class ShowAgeCheckedDialog(val id: String, val title: String) : Effect()

        data class ProcessError(val error: Throwable) : Effect()
        data class ShowMessage(val message: String) : Effect()
        /**
         * A singleton, used where an Effect value is needed but nothing should happen.
         */
        object NoEffect : Effect()
    }
}
