package analytics

/**
 * Which combo set a tapped combo product card belongs to, reported with the product.
 */
data class AnalyticsData(
    val comboId: String,
    val comboName: String,
)
