/*
 * Wraps an icons block with an item id so it can serve as a navigation target.
 */
package app.iconblock

import app.navigation.api.NavigationTarget

data class BrineRaIconsOneBlockUiModel(
    override val itemId: String,
    val iconsOneBlockUiModel: IconsOneBlockUiModel
) : NavigationTarget
