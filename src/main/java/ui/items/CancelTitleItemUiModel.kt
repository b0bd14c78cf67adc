/*
 * Title and subtitle item whose title also serves as its id.
 */
package ui.items

data class CancelTitleItemUiModel(
    val title: String = "",
    val subtitle: String = ""
) : BaseItemUiModel(title)
