/*
 * Holds display strings for a promotion product, with every field defaulting to empty or hidden.
 */
package ui.promotion

data class PromotionProductUiModel(
    val image: String = "",
    val title: String = "",
    val oldPriceTitle: String = "",
    val priceTitle: String = "",
    val oldPriceIsVisible: Boolean = false,
)
