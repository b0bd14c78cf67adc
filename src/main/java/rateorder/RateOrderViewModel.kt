/*
 * Drives the success screen shown after a rating. On creation it maps the payload's rate type to a
 * RateOrderSuccessUiModel and publishes it through successState. onActionClick then routes by the
 * payload's flow: DEFAULT replaces the current screen with the orders list and asks
 * OrdersController to refresh, while SCAN_GO navigates to the screen imported from the scanner
 * package. The payload is fixed at construction, so both the shown model and the destination are
 * set once per instance.
 */
package rateorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import controller.OrdersController
import ui.items.RateOrderSuccessUiModel
import app.order3.OrderTab
import app.orders.ui.OrdersScreen as ordersScreen
import app.orderrating.RateOrderTitleMapper
import app.navigation2.RootRouter as AppRouter
import scanner.screen as zalmeLiaScreen
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.model.payload.RateOrderPayload

class RateOrderViewModel(
    private val ordersController: OrdersController,
    private val router: AppRouter,
    rateOrderTypeToSuccessMapper: RateOrderTitleMapper,
    private val payload: RateOrderPayload
) : BaseViewModel() {

    private val mutableSuccessState = MutableLiveData<RateOrderSuccessUiModel>()
    val successState: LiveData<RateOrderSuccessUiModel> = mutableSuccessState

    init {
        // Set in init, so the mapped model is already held when the first observer subscribes.
        mutableSuccessState.value = rateOrderTypeToSuccessMapper(payload.rateType)
    }

    private fun openZalmeLia() {
        router.navigateTo(zalmeLiaScreen())
    }

    private fun openOrdersTab() {
        // CANCEL rate types open the CURRENT tab; every other rate type opens COMPLETED.
        val action = if (payload.rateType == RateOrderPayload.RateType.CANCEL) {
            ordersScreen(OrdersArgs(OrderTab.CURRENT))
        } else {
            ordersScreen(OrdersArgs(OrderTab.COMPLETED))
        }
        router.replaceScreen(action)
        // Runs after the screen replacement, so the orders list is asked for fresh data.
        ordersController.requestRefresh()
    }

    fun onActionClick() {
        when (payload.flow) {
            RateOrderPayload.RateOrderFlow.DEFAULT -> openOrdersTab()
            RateOrderPayload.RateOrderFlow.SCAN_GO -> openZalmeLia()
        }
    }
}
