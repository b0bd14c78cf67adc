/*
 * Receives push messages and token updates and hands each to an injected WebBridgeCallback. For
 * every message it takes today's date string and passes the notification title, body, message id,
 * date and data map to onRequest. When the message id is present and non-empty, it then logs
 * delivery in the background through logNotification. Token refreshes go to onMessage.
 */
package ru.caldefen.google.presentation.service

import app.bridge.DateFormatter
import app.bridge.WebBridgeCallback
import app.push.PushFlowCache
import zalmelia.base.DeviceIdUseCase
import app.push.PushParams
import app.result.Result
import app.result.onFailureSuspend
import app.result.safeResult
import app.sync.AuthCallback
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushMessagingService : Hilt_PushMessagingService() {
    @Inject
    lateinit var logger: AuthCallback

    @Inject
    lateinit var dateUtils: DateFormatter

    @Inject
    lateinit var deviceIdUseCase: DeviceIdUseCase

    @Inject
    lateinit var logPushUseCase: PushFlowCache

    @Inject
    lateinit var globalCoroutineScope: CoroutineScope

    @Inject
    lateinit var pushManager: WebBridgeCallback

    /**
     * Runs on the injected scope, so the device-id lookup and push logging happen outside message
     * handling. A failure in either is caught by safeResult and passed to logger.onFailure instead
     * of being thrown.
     */
    private fun logNotification(messageId: String, receivedTime: String) {
        globalCoroutineScope.launch {
            Result.safeResult {
                val deviceId = deviceIdUseCase(Unit)
                logPushUseCase(PushParams(messageId, deviceId, receivedTime))
            }.onFailureSuspend {
                logger.onFailure(it)
            }
        }
    }

    override fun onNewToken(token: String) {
        pushManager.onMessage(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Read once, so the same date string goes to onRequest and to the delivery log.
        val todayString = dateUtils.todayString()
        pushManager.onRequest(
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            remoteMessage.messageId,
            todayString,
            remoteMessage.data
        )

        // A null or empty message id skips the delivery log. The message is still passed to
        // onRequest above.
        remoteMessage.messageId?.let {
            if (it.isNotEmpty())
                logNotification(it, todayString)
        }
    }
}
