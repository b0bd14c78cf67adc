package app.payment3

/**
 * An empty url means nothing to load yet.
 */
data class Model(
    val url: String = ""
)
