/*
 * Holds a video's preview and file strings, both defaulting to empty.
 */
package app.order.ui

data class VideoUiModel(
    val preview: String = "",
    val file: String = "",
)
