/*
 * A favorite filter option keyed by itemId, unchecked unless isChecked is given.
 */
package catalog.ui

import app.list.diff.Identifiable

data class FavoriteFilterUiModel(
    override val itemId: String,
    val title: String?,
    val isChecked: Boolean = false,
) : Identifiable {

    companion object
}
