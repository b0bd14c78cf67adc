/*
 * One-off effects: scroll to an address item, dismiss the screen, or show a limit message text.
 */
package delivery

import app.address2.AddressItem

sealed class ScreenEffect {
    data class ProcessScrollPosition(val item: AddressItem.Item) : ScreenEffect()
    object Dismiss : ScreenEffect()
    data class ShowLimitAddedMessage(val message: String) : ScreenEffect()
}
