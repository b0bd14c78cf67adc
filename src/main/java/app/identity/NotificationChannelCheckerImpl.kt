/*
 * Reports notification settings through NotificationManagerCompat. A channel counts as enabled
 * unless it exists with importance IMPORTANCE_NONE, so an unknown channel id, or a platform
 * without channels where the lookup yields null, returns true.
 */
package app.identity

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationChannelCheckerImpl(private val context: Context) : app.api2.NotificationChannelChecker {
    override fun isChannelEnabled(channelId: String): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        val channel = notificationManager.getNotificationChannel(channelId)
        return !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
    }

    override fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }
}
