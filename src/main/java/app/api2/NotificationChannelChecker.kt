/*
 * Reports synchronously whether notifications as a whole, or a single channel given by its id, are
 * enabled.
 */
package app.api2

interface NotificationChannelChecker {
    fun isChannelEnabled(channelId: String): Boolean
    fun areNotificationsEnabled(): Boolean
}
