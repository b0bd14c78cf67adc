/*
 * Immutable promotions screen state whose defaults describe an empty screen before any data
 * arrives.
 */
package app.promotion

data class PromotionsUiModel(
    val isCounterEnabled: Boolean = false,
    val promotionTitle: String = "",
    val promotionDescription: String = "",
    val promotionDescriptionIsVisible: Boolean = true,
    val promotions: List<PromotionUiModel> = emptyList(),
    val scrollToPosition: Int? = null
)
