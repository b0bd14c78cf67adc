package brireren

import app.bridge.WebViewRegistry
import app.dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import mvi.StoreExecutor
import result.collect
import result.runCatching
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import zalmelia.usecase.BuildOrderUrlUseCase

class BrireRenExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider,
    private val getPayByCardUrlUseCase: BuildOrderUrlUseCase,
    private val args: BrireRenArgs,
    private val inMemoryWebViewProvider: WebViewRegistry,
) {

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

            override suspend fun executeIntent(intent: BrireRenStore.Event, getState: () -> BrireRenStore.State) {
                when (intent) {
                    BrireRenStore.Event.PageLoaded -> {
                        dispatchLabel(BrireRenStore.Label.Dismiss)
                    }
                    BrireRenStore.Event.Back -> {
                        dispatchLabel(BrireRenStore.Label.Close)
                    }

                    BrireRenStore.Event.Reload -> {
                        dispatchLabel(BrireRenStore.Label.Dismiss)
                    }
                    BrireRenStore.Event.Retry -> {
                        inMemoryWebViewProvider.register(null, null)
                    }
                    is BrireRenStore.Event.OnReceivedError -> dispatchLabel(
                        BrireRenStore.Label.ShowSnackbarMessage(
                            intent.description
                        )
                    )
                    is BrireRenStore.Event.PageStarted -> onPaymentSuccess()
                }
            }

            private suspend fun onPaymentSuccess() {
                dispatchUpdate(BrireRenStore.Update.Refresh)
                dispatchLabel(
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
                runCatching {
                    getPayByCardUrlUseCase.invoke(
                        BuildOrderUrlUseCase.OrderUrlParams(args.orderId)
                    )
                }.collect(::handleData, ::processError)
            }

            private suspend fun handleData(url: String) {
                dispatchUpdate(BrireRenStore.Update.SiteUpdated(url))
            }

            override suspend fun processError(error: Throwable) {

                dispatchLabel(BrireRenStore.Label.ProcessError(error))
            }

            override suspend fun executeAction(action: BrireRenStore.Output, getState: () -> BrireRenStore.State) {
                when (action) {
                    BrireRenStore.Output.Finish -> {
                        fetchPayByCardUrl()
                    }
                }
            }
        }
    }
}
