package app.galdelin

import cardpayment.CardPaymentRequest
import app.mvi.exec.SuspendDelegationExecutor
import order.OrderRequest
import app.payment5.PaymentKind
import result.Result
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import payment3.SberPayModel
import app.dispatchers2.ThemeColors
import zalmelia.usecase.GetCardPaymentOrderIdUseCase
import app.checkout.GetOrderUseCase

internal class GaldeLinExecutorsFactory(
    private val getOrderUseCase: GetOrderUseCase,
    private val cardPaymentOrderIdUseCase: GetCardPaymentOrderIdUseCase,
) {

    /**
     * Delegates to the outer factory for its use cases, so it cannot run without a factory
     * instance.
     */
    internal class GaldeLinExecutor(
        private val outer: GaldeLinExecutorsFactory,
        themeColors: ThemeColors
    ) : SuspendDelegationExecutor<GaldeLinStore.Intent, GaldeLinStore.Action, GaldeLinStore.State>(themeColors) {

        /**
         * The flag is dispatched as-is; nothing here checks whether it changed.
         */
        private suspend fun updateAvailability(isAvailable: Boolean) {
            dispatch(GaldeLinStore.Update.SbpAvailableUpdated(isAvailable))
        }

        private suspend fun submitPaymentToken(paymentToken: String) {
            processGooglePayToken(paymentToken)
        }

        /**
         * The order id is converted to a string for both payloads, so they always refer to the
         * same order.
         */
        private suspend fun submitCardPayment(args: BrireRenArgs) {
            // Navigate to success screen with order details
            val successArgs = PaymentSuccessArgs(
                paymentFlow = PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY,
                orderId = args.orderId.toString(),
                orderCost = args.totalCost
            )

            // Create rate order payload for ZalmeLia card payment
            val rateOrderPayload = RateOrderPayload(
                rateOrderFlow = RateOrderPayload.RateOrderFlow.SCAN_GO,
                rateType = RateOrderPayload.RateType.ACTUAL,
                orderId = args.orderId.toString(),
                deliveryCode = DeliveryCode.ZALMELIA
            )

            // Success details and the rating payload go out in one effect, so both carry the same
            // orderId taken from args.
            dispatchEffect(GaldeLinStore.Effect.ToSuccessAndOrder(
                args = successArgs,
                rateOrderPayload = rateOrderPayload
            ))
        }

        private suspend fun getSberPayOrder(sessionModel: ZalmeLiaFinishSessionModel): SberPayModel {
            // The order id is resolved from the finished session first, because the order lookup
            // below needs it as a string.
            val orderId = outer.cardPaymentOrderIdUseCase.execute(
                CardPaymentRequest.OrderIdParams(
                    sessionModel
                )
            )

            // A Result.Failure rethrows its error, so a failed order lookup propagates out of this
            // suspend function to the caller instead of returning a partial model.
            return when (val result =
                outer.getOrderUseCase.execute(OrderRequest.Params(orderId = orderId.toString()))) {
                is Result.Failure -> throw result.error
                is Result.PayOrderSuccess -> result.value
            }
        }

        private suspend fun executePaymentByType(
            type: PaymentKind,
            model: SydaDorModel
        ) {
            // Every PaymentKind has a branch, so adding a new kind forces this when to be updated;
            // UNDEFINED sends the user back instead of starting any payment.
            when (type) {
                PaymentKind.ONLINE -> order()
                PaymentKind.PAY -> sendGooglePayRequest(model)
                PaymentKind.SBP -> orderToSbp()
                PaymentKind.SBER_PAY -> proceedToCheckout()
                PaymentKind.UNDEFINED -> dispatchEffect(GaldeLinStore.Effect.ToBack)
            }
        }

    }
}
