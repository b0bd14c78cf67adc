/*
 * Maps a payment type to a flag that PaymentMethodUiMapper uses as its button-enabled state.
 */
package paymentsummary

import fe.Mapper
import app.payment5.PaymentType
import app.payment5.PaymentType.*

class WarningVisibilityMapper : Mapper<PaymentType, Boolean> {

    // With no else branch, this when must cover every PaymentType entry.
    override fun invoke(type: PaymentType) = when (type) {
        PAY,
        ONLINE,
        SBP,
        SBER_PAY -> true

        CASH,
        CARD,
        UNDEFINED -> false
    }
}
