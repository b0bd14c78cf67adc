/*
 * Describes one payment method option; left at its defaults, it is an undefined, unchecked entry
 * with an empty title and the circle icon.
 */
package app.payment.model

import androidx.annotation.DrawableRes
import app.payment5.PaymentKind
import ru.caldefen.R

data class SelectPaymentMethodUiModel(
    val type: PaymentKind = PaymentKind.UNDEFINED,
    @DrawableRes val icon: Int = R.drawable.ic_circle,
    val title: String = "",
    val isChecked: Boolean = false
)
