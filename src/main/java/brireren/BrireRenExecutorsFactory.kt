/*
 * Builds store executors for a web-view payment screen whose events turn into one-shot labels or
 * state updates. UI events from handleIntent mostly become labels such as dismiss, close, a
 * snackbar message or payment success. The Finish action from handleAction instead requests an
 * order URL and either dispatches it as a site update or publishes the error. The constructor args
 * supply the order id and total cost used both for that request and for the success payloads.
 */
package brireren

import app.bridge.WebViewRegistry
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import zalmelia.usecase.BuildOrderUrlUseCase

class BrireRenExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getPayByCardUrlUseCase: BuildOrderUrlUseCase,
    private val args: BrireRenArgs,
    private val inMemoryWebViewProvider: WebViewRegistry,
) {

    /**
     * Returns a lambda rather than an executor, so each invocation builds a new anonymous
     * executor; all of them share the dependencies and args held by this factory.
     */
    fun create(): () -> StoreExecutor<
            BrireRenStore.Event,
            BrireRenStore.Output,
            BrireRenStore.State,
            BrireRenStore.Update,
            BrireRenStore.Label,
            > = {
        object : SuspendDelegationExecutor<
                BrireRenStore.Event,
                BrireRenStore.Output,
                BrireRenStore.State,
                BrireRenStore.Update,
                BrireRenStore.Label,
                >(dispatchersProvider) {

            /**
             * Each event maps to one reaction: PageLoaded and Reload both publish Dismiss, while
             * Back publishes Close.
             */
            override suspend fun handleIntent(intent: BrireRenStore.Event, getState: () -> BrireRenStore.State) {
                when (intent) {
                    BrireRenStore.Event.PageLoaded -> {
                        publish(BrireRenStore.Label.Dismiss)
                    }
                    BrireRenStore.Event.Back -> {
                        publish(BrireRenStore.Label.Close)
                    }

                    BrireRenStore.Event.Reload -> {
                        publish(BrireRenStore.Label.Dismiss)
                    }
                    BrireRenStore.Event.Retry -> {
                        // Retry neither publishes nor dispatches; its only effect is calling
                        // register with two nulls on the shared registry.
                        inMemoryWebViewProvider.register(null, null)
                    }
                    is BrireRenStore.Event.OnReceivedError -> publish(
                        BrireRenStore.Label.ShowSnackbarMessage(
                            intent.description
                        )
                    )
                    is BrireRenStore.Event.PageStarted -> onPaymentSuccess()
                }
            }

            private suspend fun onPaymentSuccess() {
                // The Refresh update is dispatched before the success label is published, so the
                // state change comes first.
                dispatch(BrireRenStore.Update.Refresh)
                publish(
                    BrireRenStore.Label.OnPaymentSuccess(
                        paymentSuccessArgs = PaymentSuccessArgs(
                            flow = PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO,
                            orderId = args.orderId.toString(),
                            totalCost = args.totalCost
                        ),
                        rateOrderPayload = RateOrderPayload(
                            flow = RateOrderPayload.RateOrderFlow.SCAN_GO,
                            rateType = RateOrderPayload.RateType.ACTUAL,
                            orderId = args.orderId.toString(),
                            deliveryType = DeliveryCode.ZALMELIA,
                        )
                    )
                )
            }

            private suspend fun fetchPayByCardUrl() {
                // A successful call passes the URL to handleData and any thrown failure goes to
                // processError, so an error becomes a label instead of leaving handleAction.
                runCatching {
                    getPayByCardUrlUseCase.invoke(
                        BuildOrderUrlUseCase.Params(args.orderId)
                    )
                }.fold({ handleData(it) }, { processError(it) })
            }

            private suspend fun handleData(url: String) {
                dispatch(BrireRenStore.Update.SiteUpdated(url))
            }

            private suspend fun processError(error: Throwable) {

                publish(BrireRenStore.Label.ProcessError(error))
            }

            override suspend fun handleAction(action: BrireRenStore.Output, getState: () -> BrireRenStore.State) {
                when (action) {
                    // Finish is the only output handled, so the order URL is requested only after
                    // it arrives.
                    BrireRenStore.Output.Finish -> {
                        fetchPayByCardUrl()
                    }
                }
            }
        }
    }
}
