/*
 * Single-title model outside BaseItemUiModel, so it carries no id.
 */
package ui.items

data class RateOrderSuccessUiModel(
    val title: String = ""
)
