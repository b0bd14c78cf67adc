/*
 * Defines the two user actions that the card value screen can send.
 */
package app.cards

sealed class CardValueIntent {
    data class OnNextClicked(val selectedGiftCardPosition: Int) : CardValueIntent()
    object Back : CardValueIntent()
}
