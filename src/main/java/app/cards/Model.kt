/*
 * Immutable data class holding a loading flag, a card list and a position, which default to false,
 * empty and zero.
 */
package app.cards

import app.cardvalue.CardValueUiModel

data class Model(
    val isLoading: Boolean = false,
    val cardList: List<CardValueUiModel> = emptyList(),
    val position: Int = 0
)
