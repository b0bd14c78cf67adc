/*
 * Comment item whose code becomes the inherited id.
 */
package ui.items

data class CommentItemUiModel(
    val code: String = "",
    val comment: String = ""
) : BaseItemUiModel(code)
