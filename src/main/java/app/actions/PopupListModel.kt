/*
 * Data holder pairing an id, title and popup banner with navigation targets; every field has a
 * default, so PopupListModel() builds an empty one.
 */
package app.actions

import app.navigation.api.NavigationTarget
import app.popup.model.PopupBannerUiModel

data class PopupListModel(
    val id: String = "",
    val title: String = "",
    val popup: PopupBannerUiModel = PopupBannerUiModel(),
    val items: List<NavigationTarget> = listOf()
) {
    /**
     * Replaces the generated text, whose prefix would be the class name.
     */
    override fun toString(): String =
        "Model(id=$id, title=$title, popup=$popup, items=$items)"
}
