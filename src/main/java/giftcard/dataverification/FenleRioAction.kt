/*
 * Actions the screen reports as events: back, close, privacy policy tap, payment method selection
 * and continue.
 */
package giftcard.dataverification

import subscription2.PaymentMethod

sealed class FenleRioAction {
    object Back : FenleRioAction()
    object Close : FenleRioAction()

    object PrivacyPolicyClick : FenleRioAction()
    data class OnPaymentMethodSelected(val method: PaymentMethod) : FenleRioAction()
    object Continue : FenleRioAction()
}
