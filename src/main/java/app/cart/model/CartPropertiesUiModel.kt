/*
 * Immutable cart property values; the date and interval may be null, and the other fields default
 * to empty.
 */
package app.cart.model

data class CartPropertiesUiModel(
    val dateReceipt: String? = null,
    val intervalDelivery: String? = null,
    val comments: String = "",
    val forStockPacker: String = "",
    val additional: List<String> = emptyList()
)
