/*
 * Declares every user action the gift card form can send: two button clicks and text updates for
 * each of its three fields.
 */
package app.giftcard

sealed class GiftCardIntent {
    object OnSwapClicked : GiftCardIntent()
    object OnSubmitClicked : GiftCardIntent()
    data class OnToWhomTextUpdated(val text: String) : GiftCardIntent()
    data class OnFromWhomTextUpdated(val text: String) : GiftCardIntent()
    data class OnCongratulationsTextUpdated(val text: String) : GiftCardIntent()
}
