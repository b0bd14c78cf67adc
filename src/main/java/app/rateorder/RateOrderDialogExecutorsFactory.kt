/*
 * Builds the executor for the rate-order dialog store, turning user intents into state messages
 * and one-off labels. A rating change updates state through a message. Confirming sends the
 * current rating for the order in args to the use case. A loader is shown before that call and
 * hidden in either outcome, before Submitted or ProcessError is published. Dismiss and arrow
 * clicks only publish labels, and actions are ignored.
 */
package app.rateorder

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.RateOrderUseCase
import app.result.runSuspend
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Action
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Intent
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Label
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Msg
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.State
import store2.StoreExecutor

class RateOrderDialogExecutorsFactory(
    private val rateOrderUseCase: RateOrderUseCase,
    private val args: RateOrderDialogArgs,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a lambda rather than an executor, so each invocation of it yields a new executor
     * instance.
     */
    fun create(): () -> StoreExecutor<Intent, Action, State, Msg, Label> = {
        object : SuspendDelegationExecutor<Intent, Action, State, Msg, Label>(dispatchersProvider) {
            override suspend fun handleIntent(intent: Intent, getState: () -> State) {
                when (intent) {
                    Intent.Dismiss -> publish(Label.Closed)
                    is Intent.OnRatingChange -> dispatch(Msg.RatingChanged(intent.rating))
                    is Intent.Confirm -> getRateOrder()
                    is Intent.OnArrowClicked -> handleOrderId(intent.orderId)
                }
            }

            override suspend fun handleAction(action: Action, getState: () -> State) {}

            /**
             * Delegates straight to sendOrderIdAction, which publishes a redirect label carrying
             * the clicked id, not args.id.
             */
            private suspend fun handleOrderId(orderId: String) {
                sendOrderIdAction(orderId)
            }

            private suspend fun sendOrderIdAction(orderId: String) {
                publish(Label.RedirectToOrder(orderId = orderId))
            }

            /**
             * The rating is read from state at call time, so it reflects the last RatingChanged
             * message dispatched; the comment is always sent as null.
             */
            private suspend fun getRateOrder() {
                dispatch(Msg.Loader(isVisible = true))
                val result = rateOrderUseCase(
                    RateOrderUseCase.RateOrderParams(
                        orderId = args.id,
                        rate = stateProvider().currentRating,
                        comment = null,
                    )
                )
                // Success and failure are routed to the matching handler in one call
                result.runSuspend(::doAfterSavingRate, ::onError)
            }

            private suspend fun doAfterSavingRate() {
                dispatch(Msg.Loader(isVisible = false))
                publish(Label.Submitted)
            }

            /**
             * Overrides the base executor's error hook, and is also the failure branch passed to
             * runSuspend in getRateOrder.
             */
            override suspend fun onError(error: Throwable) {
                dispatch(Msg.Loader(isVisible = false))
                publish(Label.ProcessError(error))
            }
        }
    }
}
