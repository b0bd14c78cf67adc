/*
 * Wraps a list of NotificationModel values, defaulting to an empty list.
 */
package notifications

data class NotificationsModel(
    val items: List<NotificationModel> = listOf()
)
