/*
 * A navigation target that carries an item identifier and a list of GalbeRen UI models.
 */
package brinera

import app.navigation.api.NavigationTarget
import ui.galberen.GalbeRenUiModel

data class BrineRaGalbeRenSectionUiModel(
    override val itemId: String,
    val galbeRenList: List<GalbeRenUiModel>,
) : NavigationTarget
