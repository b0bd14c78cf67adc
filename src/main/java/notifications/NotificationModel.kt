/*
 * Describes one notification: text, action with reference, start time and active flag.
 */
package notifications

import java.time.LocalDateTime

data class NotificationModel(
    val id: String,
    val title: String,
    val body: String,
    val action: String,
    val reference: String,
    val dateFrom: LocalDateTime,
    val isActive: Boolean
)
