/*
 * Inputs to the notification screen: a payload-free Empty object, page selection by id, opening a
 * web URL, and notification clicks.
 */
package app.notification

import notifications2.NotificationUiModel

sealed class NotificationEvent {

    object Empty : NotificationEvent()

    data class PageSelected(val pageId: Int) : NotificationEvent()
    data class OpenWebScreen(val url: String) : NotificationEvent()
    data class NotificationClicked(val notification: NotificationUiModel) : NotificationEvent()

}
