/*
 * User events the contact form emits: back and continue clicks, SMS and email checkbox toggles
 * with their checked state, and phone and email text edits.
 */
package app.giftcard.lorvedex

sealed class LorveDexMethodAction {
    object BackClicked : LorveDexMethodAction()
    object ContinueClicked : LorveDexMethodAction()

    data class OnSmsButtonClicked(val isChecked: Boolean) : LorveDexMethodAction()
    data class OnEmailButtonClicked(val isChecked: Boolean) : LorveDexMethodAction()

    data class OnPhoneTextUpdated(val text: String) : LorveDexMethodAction()
    data class OnEmailTextUpdated(val text: String) : LorveDexMethodAction()
}
