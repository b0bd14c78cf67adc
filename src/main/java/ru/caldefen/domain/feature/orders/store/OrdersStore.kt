/*
 * Defines the contract of an orders-list store: the screen sends OrdersEvent values in, observes a
 * State, and receives one-off OrdersEffect values for navigation, calls, copying and errors.
 * OrdersAction and LoadState are declared alongside but are not among the Store type parameters.
 */
package ru.caldefen.domain.feature.orders.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.order.ui.OrderUiModel
import app.order3.OrderItemsResult
import app.order3.OrderTab
import store2.Store
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.OrderItem

interface OrdersStore : Store<OrdersStore.OrdersEvent, OrdersStore.State, OrdersStore.OrdersEffect> {

    sealed class OrdersAction {
        object OnStart: OrdersAction()
    }

    sealed class OrdersEvent() {

        object OnRefresh: OrdersEvent()

        data class OnOrderClicked(
            val order: OrderUiModel
        ): OrdersEvent()

        data class OnCallClicked(val phone: String): OrdersEvent()

        data class OnNextPage(val position: Int): OrdersEvent()

        data class OnOrderNumberCopyClicked(val orderNumber: String): OrdersEvent()

        object OnRetryClicked: OrdersEvent()
    }

    sealed class LoadState() {

        data class OrdersLoaded(
            val currentPage: Int,
            val data: OrderItemsResult
        ) : LoadState()

        data class Loader(val isVisible: Boolean) : LoadState()

    }

    sealed class OrdersEffect {
        object Idle: OrdersEffect()

        data class ProcessError(val error: Throwable): OrdersEffect()

        /**
         * Pairs the clicked order with an OrderTab, so the receiver gets the order's status tab
         * along with the order itself.
         */
        data class NavigateToOrder(
            val order: OrderUiModel,
            val ordersStatus: OrderTab
        ): OrdersEffect()

        data class NavigateToCall(val phone: String): OrdersEffect()

        data class CopyOrderNumber(val orderNumber: String): OrdersEffect()
    }

    /**
     * The defaults describe the state before any load: page 1, no orders, no paging, the UNDEFINED
     * tab and not loading. Parcelize generates the Parcelable code, so every field type must be
     * parcelable too.
     */
    @Parcelize
    data class State(
        val currentPage: Int = 1,
        val orders: List<OrderItem> = emptyList(),
        val paging: Paging? = null,
        val ordersStatus: OrderTab = OrderTab.UNDEFINED,
        val isLoading: Boolean = false,
    ): Parcelable

}
