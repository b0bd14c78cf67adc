package giftcard.dataverification

import app.error2.ErrorInfo
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs

/**
 * One-shot actions of the gift card check screen: an error message, the payment method picker and
 * the two payment error dialogs.
 */
sealed class FenleRioUiAction {
    data class ShowError(val error: ErrorInfo?) : FenleRioUiAction()
    data class ShowPaymentMethods(val args: SubscriptionPaymentArgs) : FenleRioUiAction()
    object ShowSberPayErrorDialog : FenleRioUiAction()
    object ShowSbpOnlinePayErrorDialog : FenleRioUiAction()
}
