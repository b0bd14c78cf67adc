/*
 * Immutable list item grouping several CardItemUiModel entries under one itemId.
 */
package ui.item

import app.list.diff.Identifiable

data class CardsItemUiModel(
    override val itemId: String,
    val cards: List<CardItemUiModel>
) : Identifiable
