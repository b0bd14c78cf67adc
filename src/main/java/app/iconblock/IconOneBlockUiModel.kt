/*
 * Holds one icon and its description, identified through its item id.
 */
package app.iconblock

import app.list.diff.Identifiable

data class IconOneBlockUiModel(
    override val itemId: String,
    val icon: String,
    val description: String
) : Identifiable
