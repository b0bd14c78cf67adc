/*
 * Chooses the card warning text for a payment type. PAY and ONLINE get the online wording. Every
 * other type, including UNDEFINED, gets the general card warning.
 */
package paymentsummary

import android.content.Context
import fe.Mapper
import app.payment5.PaymentType
import app.payment5.PaymentType.*
import resources.R

class WarningTextMapper(
    private val context: Context
) : Mapper<PaymentType, String> {

    override fun invoke(method: PaymentType) = if (method == PAY || method == ONLINE) {
        context.getString(R.string.payment_card_warning_online)
    } else {
        context.getString(R.string.payment_card_warning)
    }
}
