/*
 * Closed set of user inputs from the payment screen, so a when over them can be exhaustive; plain
 * clicks are singleton objects, while inputs with a payload are data classes.
 */
package app.payment.method

import app.receipt.items.ItemModel

sealed class PaymentAction {

    object OnSubmitClick : PaymentAction()
    object OnCloseClick : PaymentAction()
    data class OnSberPayClick(val isSberInstalled: Boolean) : PaymentAction()
    object OnConfirmClick : PaymentAction()
    object OnBackClick : PaymentAction()
    data class OnNominalTextChanged(val text: String) : PaymentAction()
    data class OnPaymentMethodChanged(val item: ItemModel.TypedItem) : PaymentAction()
}
