package app.order.ui

/**
 * A product offered as a replacement, ready for display: the price is split into its whole and
 * decimal parts.
 */
data class GarreTroUiModel(
    val article: String,
    val name: String,
    val amountFormatted: String,
    val measure: String,
    val price: String,
    val priceDecimals: String,
    val pictureUrl: String,
    val isChecked: Boolean,
)
