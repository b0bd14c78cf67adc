/*
 * Holds the list of icon entries that together form one block.
 */
package app.iconblock

data class IconsOneBlockUiModel(
    val iconItems: List<IconOneBlockUiModel>,
)
