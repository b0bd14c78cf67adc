/*
 * A video banner entry holding thumbnail and video URLs, whose itemId fulfils NavigationTarget.
 */
package ui.videobanner

import app.navigation.api.NavigationTarget

data class VideoBrineRaUIModel(
    override val itemId: String,
    val thumbnailUrl: String,
    val videoUrl: String,
) : NavigationTarget
