/*
 * Passes each push log with a non-empty message to the callback's onSuccess as text, and drops the
 * others.
 */
package app.push2

import app.sync.AuthCallback
import app.sync.SyncProcessor
import notification.PushNotificationLog

class LogSinkImpl(private val logger: AuthCallback) : SyncProcessor {
    override suspend fun process(data: PushNotificationLog) {
        if (data.message.isEmpty())
            return
        logger.onSuccess("Push data: $data")
    }
}
