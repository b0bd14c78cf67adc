/*
 * One payment option: its type, a code defaulting to UNDEFINED, and whether it is selected.
 */
package app.payment5

import ru.caldefen.domain.model.common.PaymentCode

data class PaymentMethodModel(
    val type: PaymentType,
    val code: PaymentCode = PaymentCode.UNDEFINED,
    val isSelected: Boolean = false
) {
    override fun toString() =
        "PaymentMethodModel(type=$type, code=$code, isSelected=$isSelected)"
}
