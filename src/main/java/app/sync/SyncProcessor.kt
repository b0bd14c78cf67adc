/*
 * Suspending handler that processes one push notification log entry per call.
 */
package app.sync

import notification.PushNotificationLog

interface SyncProcessor {
    suspend fun process(data: PushNotificationLog)
}
