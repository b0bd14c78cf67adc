/*
 * Defines the contract of the favorites screen's store: the UI sends Action values in, reads
 * State, and receives one-off News events such as navigation, messages and errors. Change lists
 * the state updates that are applied to State, and its cases carry the same values as State's
 * fields. State is Parcelable, so it can be saved in a Bundle and restored. Navigation lists the
 * exits to the previous screen, the menu and the cart.
 */
package ru.caldefen.domain.feature.favorites.store

import android.os.Parcelable
import app.error2.ErrorInfo
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.product.Products

/**
 * The store's type parameters fix the three channels. Actions are inputs, State is the observable
 * snapshot, and News holds events meant to be handled once rather than kept in state.
 */
interface FavoritesStore : Store<FavoritesStore.Action, FavoritesStore.State, FavoritesStore.News> {

    sealed class Action {

        object OnBackClicked : Action()
        object OnRetryClicked : Action()
        object OnCartClicked : Action()
        object OnCloseClicked : Action()
        object OnSortClicked : Action()
        object OnReloadClicked : Action()

        /**
         * Both identifiers are passed unchanged into News.ToProductScreen, so the product screen
         * gets the same pair.
         */
        data class OnProductClicked(val productId: String, val productArticle: String) : Action()
        data class OnFavoriteClicked(val productId: String, val isFavorite: Boolean) : Action()
        data class OnNextPage(val position: Int) : Action()
        data class OnCategoryClicked(val filterId: String) : Action()
        data class OnBuyProductClicked(val productId: String, val isDispPer100: Boolean, val measure: String) : Action()
    }

    sealed class News {

        object ClearCart : News()
        object NavigateBack : News()
        object ProcessSuccess : News()
        data class ToProductScreen(val productId: String, val productArticle: String) : News()
        /**
         * The city id may be null, for example when the cart has no city chosen.
         */
        data class ToShipmentMethod(val chosenCityId: String?) : News()
        data class ShowRequestError(
                val message: String
        ) : News()

        data class ShowMessage(val message: String) : News()
        data class ProcessError(val error: ErrorInfo) : News()
        data class ShowLimitAddedMessage(val message: String) : News()
    }

    sealed class Navigation {
        object GoBack : Navigation()
        object OpenMenu : Navigation()
        object OpenCart : Navigation()
    }

    /**
     * Every field has a default, so State() is a valid starting state: page 1, no paging, no cart
     * data, warning hidden and filter "FAVORITE_ITEM_ALL_ID" selected.
     */
    @Parcelize
    data class State(
            val products: Products = Products(),
            val selectedFilterId: String = "FAVORITE_ITEM_ALL_ID",
            val isLoading: Boolean = false,
            val isFilterVisible: Boolean = false,
            val warningState: WarningState = WarningState.HIDE,
            val paging: Paging? = null,
            val currentPage: Int = 1,
            val isOrderDataCompleted: Boolean = false,
            val cartCityId: String? = null,
            val cartShopId: String? = null,
            val deliveryType: String? = null,
            val currentCartProducts: List<CartProduct>? = null,
    ) : Parcelable {

        enum class WarningState {
            NO_AUTH,
            EMPTY,
            HIDE
        }
    }

    sealed class Change {

        data class LoadingStateChanged(val isLoading: Boolean) : Change()
        data class FilterIdChanged(val filterId: String) : Change()
        data class ProductsFetched(
                val products: Products,
                val paging: Paging?,
                val currentPage: Int
        ) : Change()
        data class WarningStateChanged(val warningState: State.WarningState)  : Change()
        /**
         * A reset sets the page and filter in one step, for example page 1 with a new filter id,
         * so the next fetch starts from that page.
         */
        data class Reset(val currentPage: Int, val selectedFilterId: String) : Change()

        data class OrderDataCompletedChanged(val isOrderDataCompleted: Boolean) : Change()

        data class CartInfoFetched(
            val cartCityId: String?,
            val cartShopId: String?,
            val deliveryType: String?,
            val currentCartProducts: List<CartProduct>?,
            val isOrderDataCompleted: Boolean,
            val cartDateReceipt: String?
        ) : Change()

        /**
         * The warning and the filter visibility change together, so the two are never out of step.
         */
        data class EmptyStateChanged(
                val warningState: State.WarningState,
                val isFiltersVisible: Boolean
        ) : Change()
    }
}
