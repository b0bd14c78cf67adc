/*
 * Unit price held as separate whole, fractional and measure strings.
 */
package app.cart.model

data class PricePerUnitUiModel(
    val price:String = "",
    val priceFractional:String = "",
    val measure:String = ""
)
