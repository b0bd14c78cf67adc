package notification

/**
 * One push notification as it is logged: the message id, the device, when it was opened (empty
 * when not opened), when it was received and the signed-in user's id (empty when signed out).
 */
data class PushNotificationLog(
    val message: String,
    val deviceId: String,
    val openTime: String,
    val receivedTime: String,
    val userId: String,
)
