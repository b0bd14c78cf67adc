/*
 * Pairs a title with the item id it exposes as a NavigationTarget.
 */
package app.header.banner

import app.navigation.api.NavigationTarget

data class HeaderTwoBrineRaUiModel(
    override val itemId: String,
    val title: String,
) : NavigationTarget
