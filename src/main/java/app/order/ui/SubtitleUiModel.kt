/*
 * Title and value pair for a subtitle line; both default to null, so either may be absent.
 */
package app.order.ui

data class SubtitleUiModel(
    val title: String? = null,
    val value: String? = null
)
