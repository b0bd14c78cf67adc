/*
 * Holds one notification's display data; every field has a default, and all but action and
 * reference can be reassigned.
 */
package notifications2

data class NotificationUiModel(
    var id: String = "",
    var title: String = "",
    var body: String = "",
    val action: String = "",
    val reference: String = "",
    var imageUrl: String = "",
    var dateFrom: String = "",
    var time: Long = 0L,
    var isActive: Boolean = false,
    var isCopyButtonVisible: Boolean = false
)
