/*
 * Holds an article string and an image string for one displayed value.
 */
package app.cardvalue

data class CardValueUiModel(
    val article: String,
    val image: String
)
