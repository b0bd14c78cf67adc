package app.rateorder

import app.dispatchers.DispatchersProvider
import app.mvi.Executor
import app.mvi.exec.SuspendDelegationExecutor
import app.order.RateOrderUseCase
import app.result.handleResult
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Action
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Intent
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Label
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Msg
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.State

class RateOrderDialogExecutorsFactory(
    private val rateOrderUseCase: RateOrderUseCase,
    private val args: RateOrderDialogArgs,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Returns a factory rather than an executor, so each invocation builds a fresh executor
     * instance with its own state handling.
     */
    fun create(): () -> Executor<Intent, Action, State, Msg, Label> = {
        object : SuspendDelegationExecutor<Intent, Action, State, Msg, Label>(dispatchersProvider) {
            override suspend fun handleIntent(intent: Intent, getState: () -> State) {
                when (intent) {
                    Intent.Dismiss -> sendLabel(Label.Closed)
                    is Intent.OnRatingChange -> dispatch(Msg.RatingChanged(intent.rating))
                    is Intent.Confirm -> getRateOrder()
                    is Intent.OnArrowClicked -> handleOrderId(intent.orderId)
                }
            }

            /**
             * No actions are handled by this dialog.
             */
            override suspend fun handleAction(action: Action, getState: () -> State) {}

            private suspend fun handleOrderId(orderId: String) {
                sendOrderIdAction(orderId)
            }

            private suspend fun sendOrderIdAction(orderId: String) {
                sendLabel(Label.RedirectToOrder(orderId = orderId))
            }

            private suspend fun getRateOrder() {
                // Loading is switched on before the request, and both result handlers switch it
                // off, so the indicator clears on success and on failure alike.
                dispatch(Msg.LoadingChanged(isLoading = true))
                // The order id comes from the dialog args rather than any intent, and the rating
                // is read from state when Confirm is handled. Delivery feedback is never sent from
                // this dialog.
                val result = rateOrderUseCase.execute(
                    RateOrderUseCase.RateOrderParams(
                        orderId = args.id,
                        rate = getState().currentRating,
                        deliveryRatingFeedBacks = null,
                    )
                )
                // Success and failure are routed to the matching handler in one call
                result.handleResult(::doAfterSavingRate, ::processError)
            }

            /**
             * Loading is cleared before the Submitted label is sent.
             */
            private suspend fun doAfterSavingRate() {
                dispatch(Msg.LoadingChanged(isLoading = false))
                sendLabel(Label.Submitted)
            }

            /**
             * The error is passed on unchanged in a label after loading is cleared.
             */
            override suspend fun processError(error: Throwable) {
                dispatch(Msg.LoadingChanged(isLoading = false))
                sendLabel(Label.ProcessError(error))
            }
        }
    }
}
