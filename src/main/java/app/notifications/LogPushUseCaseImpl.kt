/*
 * Records a push notification event. In read-log mode it first deletes the message's reference
 * item remotely. It then builds a PushNotificationLog with the sanitized message id and the
 * current user id, passes it to the sync processor and returns that user id. Failures in user
 * lookup and deletion go to the callback instead of propagating.
 */
package app.notifications

import app.api2.ReferenceDataService
import app.api2.UserService
import ru.caldefen.domain.model.user.User
import app.push.PushFlowCache
import app.push.PushParams
import notification.PushNotificationLog
import app.shop.utils.ValueSanitizer
import app.sync.AuthCallback
import app.sync.SyncProcessor
import kotlinx.coroutines.CoroutineDispatcher

class LogPushUseCaseImpl(
    private val pushRemoteSource: ReferenceDataService,
    private val userLocalSource: UserService,
    private val pushLogger: SyncProcessor,
    private val pushIdParser: ValueSanitizer,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher,
) : PushFlowCache(coroutineDispatcher) {

    private suspend fun markRead(messageId: String) =
        pushRemoteSource.deleteReferenceItem(messageId)

    private suspend fun logNotification(
        messageId: String,
        deviceId: String,
        receivedTime: String,
        openTime: String?,
    ): String {
        val userId = getUserIdOrEmpty()
        val pushLog = PushNotificationLog(
            pushIdParser.sanitize(messageId),
            deviceId,
            openTime.orEmpty(),
            receivedTime,
            userId,
        )
        pushLogger.process(pushLog)
        return userId
    }

    private suspend fun checkIsReadMode(messageId: String, isReadLogMode: Boolean) {
        if (isReadLogMode) {
            // A failed deletion is reported and swallowed, so logging still runs afterwards.
            runCatching { markRead(messageId) }.onFailure { logger.onFailure(it) }
        }
    }

    /**
     * Yields an empty id when the user lookup throws or the user has no xmlId, so the log is still
     * sent.
     */
    private suspend fun getUserIdOrEmpty(): String =
        runCatching { userLocalSource.getUser().xmlId.orEmpty() }
            .onFailure { logger.onFailure(it) }
            .getOrDefault("")

    /**
     * Deletion runs before logging; the result is the user id written into the log, possibly
     * empty.
     */
    override suspend fun execute(parameters: PushParams): String {
        checkIsReadMode(parameters.messageId, parameters.isReadLogMode)
        return logNotification(
            parameters.messageId,
            parameters.deviceId,
            parameters.receivedTime,
            parameters.openTime,
        )
    }
}
