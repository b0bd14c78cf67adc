/*
 * Maps each payment method to a PaymentCode.
 */
package subscription2

import ru.caldefen.domain.model.common.PaymentCode

enum class PaymentMethod(val paymentCode: PaymentCode) {
    CARD(PaymentCode.ONLINE),
    GOOGLE_PAY(PaymentCode.ONLINE),
    /**
     * Only SPB maps to SBP_ONLINE, so PaymentCode cannot identify a method uniquely.
     */
    SPB(PaymentCode.SBP_ONLINE),
    SBER_PAY(PaymentCode.ONLINE)
}
