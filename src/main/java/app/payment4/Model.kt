/*
 * Immutable display state for a payment screen; every field has a default, so Model() gives no
 * items, empty price text, an enabled button and a visible price.
 */
package app.payment4

import app.payment.model.SelectionItem

data class Model(
    val items: List<SelectionItem> = listOf(),
    val intTotalPrice: String = "",
    val fractionalTotalPrice: String = "",
    val buttonIsEnabled: Boolean = true,
    val priceIsVisible: Boolean = true,
    val buttonType: ButtonType = ButtonType.DEFAULT,
    val cardWarningText: String = "",
    val isOnlinePaymentWarningVisible: Boolean = false,
) {

    enum class ButtonType {
        DEFAULT,
        GOOGLE_PAY,
        SBP,
        SBER_PAY,
        UNDEFINED
    }
}
