/*
 * Describes one catalog entry for display; itemId fulfils Identifiable, and isChecked is false
 * unless given.
 */
package catalog.ui

import app.list.diff.Identifiable

data class CatalogUiModel(
    override val itemId: String,
    val parentId: String?,
    val title: String?,
    val imageUrl: String?,
    val isAgeCheckedNeeded: Boolean,
    val isChecked: Boolean = false
) : Identifiable
