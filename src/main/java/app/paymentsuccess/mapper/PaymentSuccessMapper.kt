/*
 * Turns payment-success store state into a screen model. Most flags are copied straight across,
 * and a price message is built from the order total. The total is formatted as a price and placed
 * inside a success sentence. The model also records where the price starts in that sentence and a
 * theme color attribute chosen by the payment flow, so a view can tint that part of the text.
 */
package app.paymentsuccess.mapper

import app.deeplink.StringFormatter
import ru.caldefen.R
import app.paymentsuccess.PaymentSuccessOrderPrice
import paymentsuccess.PaymentSuccessModel
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow as PSFlow
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore

class PaymentSuccessMapper(
    private val stringHelper: StringFormatter
) : (PaymentSuccessStore.State) -> PaymentSuccessModel {

    private fun buildSuccessMessage(totalCost: Double, payloadFlow: PSFlow): PaymentSuccessOrderPrice {
        val locFormat = stringHelper.formatString(
            format = R.string.approximate_price_format, param = stringHelper.priceFormatter.format(totalCost)
        )
        val locMessage = stringHelper.formatString(R.string.scan_go_payment_successful_format, locFormat)
        // indexOf returns -1 when the formatted price does not occur in the final message, and
        // that -1 is stored as the start.
        val priceStart = locMessage.indexOf(locFormat)
        // The when has no else branch, so adding a value to the flow type stops compilation until
        // that value is put in one of the two color groups.
        val spanColor = when (payloadFlow) {
            PSFlow.DEFAULT,
            PSFlow.VOICE_ASSISTANT,
            PSFlow.GIFT_CARD,
            PSFlow.GOOGLE_PAY,
            PSFlow.SUBSCRIPTION,
            PSFlow.SUBSCRIPTION_GOOGLE_PAY -> R.attr.colorPrimary
            PSFlow.SCAN_GO,
            PSFlow.SCAN_GO_GOOGLE_PAY -> R.attr.colorAdditional1
        }
        return PaymentSuccessOrderPrice(
            locFormat,
            locMessage,
            priceStart,
            spanColor
        )
    }

    override fun invoke(state: PaymentSuccessStore.State) = PaymentSuccessModel(
        notificationIsChecked = state.notificationIsChecked,
        notificationIsVisible = state.notificationIsVisible,
        googlePayMessageIsVisible = state.googlePayMessageIsVisible,
        orderPrice = buildSuccessMessage(state.orderPrice, state.payloadFlow),
        isNeedPassport = state.isNeedPassport,
        payloadFlow = state.payloadFlow,
        isLoading = state.isLoading
    )
}
