/*
 * Holds the notification screen state: page items and two warning flags, which default to empty
 * and false.
 */
package app.notification

import notifications2.NotificationPageUiModel

data class Model(
    val items: List<NotificationPageUiModel> = emptyList(),
    val warningIsVisible: Boolean = false,
    val isUnauthorizedWarningTitle: Boolean = false
)
