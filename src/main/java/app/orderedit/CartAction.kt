/*
 * Models the cart edits as a sealed set of actions. Only product changes and promo edits carry
 * data. A when expression over CartAction can therefore be exhaustive without an else branch.
 */
package app.orderedit

import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.product.state.MeasureType

sealed class CartAction {
    object Refresh : CartAction()
    /**
     * Quantity is a Double, so fractional amounts fit. The measure type may be null.
     */
    data class AttemptProductChange(
        val product: CartProductUiModel,
        val quantity: Double,
        val measureType: MeasureType?,
        val changeState: CartUpdateKind,
        val isManualChanges: Boolean
    ) : CartAction()
    object Dismiss : CartAction()
    object Save : CartAction()
    object Delete : CartAction()
    object Confirm : CartAction()
    object Cancel : CartAction()
    object Undo : CartAction()
    object Retry : CartAction()
    /**
     * Holds the promo text as given, with no check on its content.
     */
    data class OnPromoChanged(val promo: String) : CartAction()
    object Select : CartAction()
    object Clear : CartAction()
    object Expand : CartAction()
    object Collapse : CartAction()
    object Close : CartAction()
    object Reset : CartAction()
}
