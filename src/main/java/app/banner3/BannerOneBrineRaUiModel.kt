/*
 * Carries a banner's item id, image URL and description as a NavigationTarget.
 */
package app.banner3

import app.navigation.api.NavigationTarget

data class BannerOneBrineRaUiModel(
    override val itemId: String,
    val imageUrl: String,
    val description: String
) : NavigationTarget
