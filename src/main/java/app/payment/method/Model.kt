/*
 * Immutable snapshot of the payment-method screen: list items, button enabled flag and type,
 * selected method, and a warning visibility flag.
 */
package app.payment.method

import app.receipt.items.ItemModel
import payment3.PaymentMethod
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore

data class PaymentModel(
    val items: List<ItemModel>,
    val buttonIsEnabled: Boolean,
    val buttonType: OrderPaymentMethodStore.State.ButtonType,
    val selectedMethod: PaymentMethod,
    val isOnlinePaymentWarningVisible: Boolean,
)
