/*
 * Product display row; id, article, quantity and measure type are private, yet still count in
 * equality, hashing and copies.
 */
package selrero.model

import app.product.state.MeasureType

data class SelreRoProductUiModel(
    private val id: Int = 0,
    private val article: String = "",
    val name: String = "",
    val pictureRes: Int,
    val amount: String = "",
    private val quantity: Double = 0.0,
    val pricePerUnit: String = "",
    val totalPrice: String = "",
    private val measureType: MeasureType = MeasureType.UNDEFINED,
)
