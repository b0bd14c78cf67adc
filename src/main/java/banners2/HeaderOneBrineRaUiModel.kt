/*
 * A titled header that can serve as a NavigationTarget through its itemId.
 */
package banners2

import app.navigation.api.NavigationTarget

data class HeaderOneBrineRaUiModel(
    override val itemId: String,
    val title: String
) : NavigationTarget
