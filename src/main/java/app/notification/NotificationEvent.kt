package app.notification

import notifications2.NotificationUiModel

sealed class NotificationEvent {

    /**
     * Empty is a singleton event that carries no data.
     */
    object Empty : NotificationEvent()

    /**
     * pageId identifies the selected page.
     */
    data class OnPageSelected(val pageId: Int) : NotificationEvent()
    data class OpenExternalWebScreen(val url: String) : NotificationEvent()
    data class OnNotificationClicked(val notification: NotificationUiModel) : NotificationEvent()

}
