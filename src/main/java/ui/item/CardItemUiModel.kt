/*
 * Immutable list-row data for one card, identified by itemId.
 */
package ui.item

import app.list.diff.Identifiable

data class CardItemUiModel(
    override val itemId: String,
    val cardNumberMask: String,
    val date: String,
    val icon: String
) : Identifiable
