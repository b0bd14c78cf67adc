package app.order.ui

/**
 * A formatted price split at its decimal separator, e.g. "12" and "50" for 12,50.
 */
data class Price(
    val integerPart: String,
    val decimalPart: String,
) {
    val hasDecimal: Boolean get() = decimalPart.isNotEmpty()
    val displayText: String get() = if (hasDecimal) "$integerPart,$decimalPart" else integerPart
}
