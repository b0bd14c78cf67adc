/*
 * Navigation target that carries an icon group under an itemId.
 */
package app.ui.icons

import app.navigation.api.NavigationTarget

data class IconsTwoBrineRaUiModel(override val itemId: String, val iconsUiModel: IconsTwoUiModel) : NavigationTarget
