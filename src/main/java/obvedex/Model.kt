/*
 * Holds everything the product amount view renders: id, article, display strings, numeric
 * quantity, mark codes, warning text and flags, with defaults so an empty instance can be built.
 */
package obvedex

import app.product.state.MeasureType
import app.model.common.PriceChangeType

/**
 * Amount and prices arrive as preformatted strings, while quantity stays a Double for the counter
 * widget.
 */
data class Model(
    val id: Int = 0,
    val article: String = "",
    val name: String = "",
    val pictureUrl: String? = null,
    val amount: String = "",
    val quantity: Double = 0.0,
    val pricePerUnit: String = "",
    val totalPrice: String = "",
    val measureType: MeasureType = MeasureType.UNDEFINED,
    val markCodes: List<String> = emptyList(),
    val warningMessage: String = "",
    val quareFenMode: PriceChangeType = PriceChangeType.INCREASE,
    val allowChangeQuantityAction: Boolean = true,
    val isLoading: Boolean = false
)
