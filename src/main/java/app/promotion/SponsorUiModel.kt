/*
 * Sponsor list item identified by itemId; every field has a default value.
 */
package app.promotion

import app.list.diff.Identifiable

data class SponsorUiModel(
    override val itemId: String = "",
    val code: String = "",
    val name: String = "",
    val pic: String? = null
) : Identifiable
