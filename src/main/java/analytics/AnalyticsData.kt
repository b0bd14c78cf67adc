package analytics

/**
 * Which combo set a tap on a combo product card came from, for analytics.
 */
data class AnalyticsData(
    val comboId: String,
    val comboName: String,
)
