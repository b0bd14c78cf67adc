/*
 * Builds executors for an orders list store. They turn events and actions into loader states,
 * loaded pages and one-shot effects. Each executor registers with OrdersController on the OnStart
 * action, reloads from page 1 whenever it is told orders changed, and unregisters on dispose.
 * Every load goes through loadData, which shows the loader, cancels any running load and launches
 * a new one. That load fetches a page, maps each order to an OrderItem, and then either dispatches
 * OrdersLoaded or hides the loader and publishes an error effect.
 */
package app.orders

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.IsOrderCollectableUseCase
import app.order.OrdersPageUseCase
import app.order3.OrderItemsResult
import app.order3.OrderSearchResult
import app.order3.OrderTab
import app.result.or
import app.result.onResultSuspend
import controller.OrdersController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import store2.StoreExecutor
import ru.caldefen.domain.feature.orders.store.OrdersStore
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrdersAction
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrdersEffect
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrdersEvent
import ru.caldefen.domain.feature.orders.store.OrdersStore.LoadState
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderItem

class OrdersExecutorsFactory(
    private val getOrdersUseCase: OrdersPageUseCase,
    private val checkOrderPhoneCallEnabledUseCase: IsOrderCollectableUseCase,
    private val ordersController: OrdersController,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a constructor reference, so each call of the returned function yields a new executor
     * with its own loadJob and listener registration.
     */
    fun create(): () -> StoreExecutor<OrdersEvent, OrdersAction, OrdersStore.State, LoadState, OrdersEffect> = ::OrdersExecutor

    private inner class OrdersExecutor : SuspendDelegationExecutor<OrdersEvent, OrdersAction, OrdersStore.State, LoadState, OrdersEffect>(dispatchersProvider), OrdersController.OrdersListener {

        /**
         * Holds the latest load. loadData uses it to cancel a superseded load, and isLoading uses
         * it to block pagination while a load is running.
         */
        private var loadJob: Job? = null

        override suspend fun handleIntent(intent: OrdersEvent, getState: () -> OrdersStore.State) {
            when (intent) {
                OrdersEvent.OnRefresh -> {
                    // Refresh only publishes Idle; it starts no load here.
                    publish(OrdersEffect.Idle)
                }
                is OrdersEvent.OnOrderClicked -> onIntentUpdate(intent)
                is OrdersEvent.OnCallClicked -> {
                    publish(OrdersEffect.NavigateToCall(intent.phone))
                }
                is OrdersEvent.OnNextPage -> loadMoreIfNeeded(intent.position)
                is OrdersEvent.OnOrderNumberCopyClicked -> onOrderNumberClick(intent.orderNumber)
                OrdersEvent.OnRetryClicked -> {
                    // Retry reloads the page that state records as current, not the next page.
                    loadData(page = stateProvider().currentPage)
                }
            }
        }

        override fun onOrdersChanged() {
            // The listener callback is not suspending, so the reload is launched in the executor
            // scope and always restarts at page 1.
            scope.launch {
                loadData(page = 1)
            }
        }

        override suspend fun handleAction(action: OrdersAction, getState: () -> OrdersStore.State) {
            when (action) {
                OrdersAction.OnStart -> {
                    // The listener is added only on OnStart; until then, order changes trigger no
                    // reload.
                    ordersController.addListener(this)
                }
            }
        }

        private suspend fun loadData(page: Int) {
            dispatch(LoadState.Loader(isVisible = true))
            // The previous job is cancelled before the new one starts, so it stops at its next
            // suspension point instead of dispatching a stale page after the newer request.
            loadJob?.cancel()
            loadJob = scope.launch {
                // The tab status is read from state when the job runs, so the page matches the tab
                // shown at that moment.
                val result = getOrdersUseCase(
                    OrdersPageUseCase.Params(
                        ordersStatus = stateProvider().ordersStatus,
                        page = page,
                    )
                )
                result.onResultSuspend(
                    block = { handleData(page, it) },
                    onFailure = ::processError,
                )
            }
        }

        private suspend fun handleData(
            currentPage: Int,
            data: OrderSearchResult
        ) {
            val items = generateItems(data.orders)
            dispatch(
                LoadState.OrdersLoaded(
                    currentPage = currentPage,
                    data = OrderItemsResult(
                        orders = items,
                        paging = data.paging,
                        orderReferences = data.orderReferences
                    )
                )
            )
        }

        private suspend fun generateItems(orders: List<Order>): List<OrderItem> {
            // isPhoneEnabled calls the use case once per order with the current tab, and any
            // failed result falls back to false through or(false).
            val items = orders.map { order ->
                OrderItem(
                    id = order.id,
                    ordersStatus = order.ordersStatus,
                    delivery = order.delivery,
                    recipient = order.recipient,
                    sum = order.sum,
                    isPhoneEnabled = checkOrderPhoneCallEnabledUseCase(
                        IsOrderCollectableUseCase.Params(
                            order = order,
                            orderServerStatus = stateProvider().ordersStatus
                        )
                    ).or(false),
                    withGarreTro = order.hasReplaces,
                    isOrderHasPostamatCode = when {
                        // The flag is set only on the CURRENT tab and only when the postamat code
                        // has non-whitespace text.
                        stateProvider().ordersStatus == OrderTab.CURRENT && !order.delivery.postamatCode.isBlank() -> true
                        else -> false
                    }
                )
            }
            return items
        }

        private fun isAllLoaded(): Boolean {
            val paging = stateProvider().paging
            // With null paging, before any page has loaded, this counts as not all loaded. With
            // pagesCount 3 and currentPage 3, it returns true.
            return paging != null && stateProvider().currentPage >= paging.pagesCount
        }

        private fun isLoading(): Boolean {
            val job = loadJob
            return job != null && !job.isCompleted
        }

        private suspend fun loadMoreIfNeeded(position: Int) {
            // All three checks must pass. Otherwise a scroll event during a running load, or one
            // after the last page, would request a duplicate or nonexistent page.
            if (!isAllLoaded() &&
                !isLoading() &&
                isNearEnd(position)
            ) {
                loadData(stateProvider().currentPage + 1)
            }
        }

        // True once the position reaches the last third of a page before the end of the list.
        private fun isNearEnd(position: Int): Boolean {
            return stateProvider().paging?.let {
                // For 40 loaded orders and 20 items per page, 20/3 truncates to 6, so positions 34
                // and above trigger the next page. With null paging, the result is false.
                position >= stateProvider().orders.size - (it.itemsOnPageCount / 3)
            } ?: false
        }

        private suspend fun onOrderNumberClick(orderNumber: String) {
            publish(OrdersEffect.CopyOrderNumber(orderNumber = orderNumber))
        }

        private suspend fun onIntentUpdate(intent: OrdersEvent.OnOrderClicked) {
            publish(OrdersEffect.NavigateToOrder(order = intent.order, ordersStatus = stateProvider().ordersStatus))
        }

        private suspend fun processError(error: Throwable) {
            // On failure, the loader shown by loadData is hidden explicitly before the error
            // effect is published.
            dispatch(LoadState.Loader(isVisible = false))
            publish(OrdersEffect.ProcessError(error))
        }

        override fun dispose() {
            // The executor unregisters before the base dispose, so the controller stops calling
            // onOrdersChanged on a disposed executor.
            ordersController.removeListener(this)
            super.dispose()
        }
    }

    companion object
}
