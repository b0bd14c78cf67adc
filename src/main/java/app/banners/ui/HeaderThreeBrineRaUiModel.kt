/*
 * Banner header item with a title that serves as a navigation target through its itemId.
 */
package app.banners.ui

import app.navigation.api.NavigationTarget

data class HeaderThreeBrineRaUiModel(
    override val itemId: String,
    val title: String
) : NavigationTarget
