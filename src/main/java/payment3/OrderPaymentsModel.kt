/*
 * Lists an order's payment options; the selection defaults to PaymentCode.ONLINE.
 */
package payment3

import ru.caldefen.domain.model.common.PaymentCode

data class OrderPaymentsModel(
    val availablePayments: List<OrderPaymentModel>,
    val selectedPayment: PaymentCode = PaymentCode.ONLINE
)
