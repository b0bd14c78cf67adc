/*
 * Holds the display state of one cart product row as an immutable data class, exposing itemId
 * through Identifiable and usable wherever a CartItem is expected; two values below are derived
 * from the constructor properties.
 */
package app.cart.model

import ru.caldefen.domain.model.cartproduct.MeasureParams
import app.list.diff.Identifiable
import app.model.HintUiModel
import app.cart4.CartUpdateKind
import app.order.ui.Price
import app.product.state.AvailabilityStatus
import app.product.state.MeasureType

data class CartProductUiModel(
    override val itemId: String,
    val productName: String?,
    val pictureUrl: String?,
    val avgWeight: Double,
    val oldPrice: Double,
    val isHasDiscount: Boolean,
    val discount: String?,
    val totalPrice: Price,
    val pricePerUnit: PricePerUnitUiModel,
    val isTotalWeightVisible: Boolean,
    val totalWeight: String?,
    val isMeasureTypeToggleVisible: Boolean,
    val measureType: MeasureType,
    val currentMeasure: MeasureType,
    val quantity: Double,
    val dailyLimit: Double?,
    val isDispPer100: Boolean,
    val units: Map<String, MeasureParams>?,
    val availability: AvailabilityStatus,
    val isFavorite: Boolean,
    val hint: HintUiModel?,
    val changeState: CartUpdateKind,
    val availableInterval: AvailableIntervalUiModel?
) : Identifiable, CartItem {

    /**
     * Computed at construction, so copy() with a new availability recomputes it; only AVAILABLE
     * gives true.
     */
    val available: Boolean = availability == AvailabilityStatus.AVAILABLE

    /**
     * Each instance reports PRODUCT; body properties stay outside equals, hashCode and copy.
     */
    val type: CartItemType = CartItemType.PRODUCT
}
