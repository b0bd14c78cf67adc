package app.order.ui

/**
 * A price split for display: the whole rubles and the kopecks after the delimiter.
 */
data class Price(
    val rubles: String,
    val kopecks: String,
)
