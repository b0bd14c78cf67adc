/*
 * List-item model for one icon row, exposing its itemId through Identifiable.
 */
package app.ui.icons

import app.list.diff.Identifiable

data class IconTwoUiModel(
    override val itemId: String,
    val icon: String,
    val title: String,
    val description: String
) : Identifiable
