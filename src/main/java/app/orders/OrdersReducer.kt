/*
 * Turns orders load results into new screen state: loader results only set the loading flag, and
 * each loaded page sets the page number and paging and clears loading.
 */
package app.orders

import ru.caldefen.domain.feature.orders.store.OrdersStore
import store2.Reducer

class OrdersReducer : Reducer<OrdersStore.State, OrdersStore.LoadState> {

    override fun OrdersStore.State.reduce(result: OrdersStore.LoadState): OrdersStore.State =
        when (result) {
            is OrdersStore.LoadState.Loader -> copy(isLoading = result.isVisible)
            is OrdersStore.LoadState.OrdersLoaded -> {
                copy(
                    currentPage = result.currentPage,
                    orders = if (result.currentPage == 1) {
                        result.data.orders
                    } else {
                        orders + result.data.orders
                    },
                    paging = result.data.paging,
                    isLoading = false,
                )
            }
        }

    companion object
}
