/*
 * Groups notification UI items under an integer page id, empty by default.
 */
package notifications2

data class NotificationPageUiModel(
    val id: Int = 0,
    val items: List<NotificationUiModel> = emptyList()
)
