/*
 * Results sent outward: either a two-product combo for the basket, or a no-op.
 */
package galberen.view

import ru.caldefen.domain.model.galberen.GalbeRenProduct

sealed class ViewIntent {
    data class AddComboToBasket(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ViewIntent()
    object NoOp : ViewIntent()
}
