/*
 * Rating item keyed by title; subtitle visibility is its own flag.
 */
package ui.items

data class RatingItemUiModel(
    val title: String = "",
    val rating: Int = 0,
    val subtitle: String = "",
    val isSubtitleVisible: Boolean = false
) : BaseItemUiModel(title)
