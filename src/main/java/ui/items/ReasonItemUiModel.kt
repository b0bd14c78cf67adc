/*
 * Checkable reason item whose code becomes the inherited id.
 */
package ui.items

data class ReasonItemUiModel(
    val code: String = "",
    val isChecked: Boolean = false,
    val reason: String = ""
) : BaseItemUiModel(code)
