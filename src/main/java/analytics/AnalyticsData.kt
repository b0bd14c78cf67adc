package analytics

/**
 * The combo a product card was tapped in, for the analytics event the tap sends.
 */
data class AnalyticsData(
    val id: String,
    val name: String,
)
