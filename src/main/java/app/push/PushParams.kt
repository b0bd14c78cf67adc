/*
 * Push message data; openTime defaults to null and isReadLogMode to false.
 */
package app.push

data class PushParams(
    val messageId: String,
    val deviceId: String,
    val receivedTime: String,
    val openTime: String? = null,
    val isReadLogMode: Boolean = false
)
