/*
 * Events sent to the product editor: either a reset, or a product change that carries its
 * quantity, an optional measure type, the availability and a manual-change flag.
 */
package product.editor

import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.product.state.MeasureType

sealed class ProductEvent {

    object Reset : ProductEvent()

    data class OnProductChange(
        val product: CartProductUiModel,
        val quantity: Double,
        val measureType: MeasureType?,
        val availabilityProductType: Availability,
        val isManualChanges: Boolean
    ) : ProductEvent()
}
