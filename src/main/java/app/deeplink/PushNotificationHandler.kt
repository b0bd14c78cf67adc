/*
 * Receives push events through WebBridgeCallback: onMessage stores a new push token, and onRequest
 * turns an incoming push into a system notification. onRequest ensures the channel exists, maps
 * the push data to a main-screen payload and picks the title and body. It then adds the received
 * date and title to the payload and wraps it in a one-shot PendingIntent that opens MainActivity.
 * The request-code counter lives in the companion, so every instance in the process shares it.
 */
package app.deeplink

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat
import app.bridge.WebBridgeCallback
import app.di2.AttrIds
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.storage.api.UserPreferences
import app.ui.getColorFromAttr
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload

internal class PushNotificationHandler(
    private val context: Context,
    private val pushDataParser: PushPayloadMapper,
    private val notificationManager: NotificationManager,
    private val sharedPreferencesRepository: UserPreferences,
) : WebBridgeCallback {
    private companion object {
        val requestCodes = AtomicInteger(System.currentTimeMillis().toInt())
    }

    /**
     * Creating a channel that already exists with the same values does nothing, which is why
     * onRequest can call this on every push; the id must match the one given to the builder below.
     */
    private fun createChannel() {
        // NotificationChannels appeared in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "main_channel"
            val name = "Main Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            @Suppress("ktlint:standard:max-line-length")
            NotificationChannel(id, name, importance).apply {
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(this)
            }
        }
    }

    override fun onMessage(token: String) {
        sharedPreferencesRepository.setPushToken(token)
    }

    @Suppress("MaximumLineLength")
    override fun onRequest(
        title: String?,
        body: String?,
        pushId: String?,
        formattedDate: String,
        data: Map<String, String>?,
    ) {
        createChannel()

        // Unsupported data still yields a default, non-null payload; only the mapper can return
        // null, and then the raw title and body are shown and no payload reaches the intent.
        val pushData = if (pushDataParser.isSupported(data)) {
            pushDataParser.toPayload(pushData = data ?: emptyMap(), pushId)
        } else {
            MainScreenPayload()
        }

        val titleToShow: String?
        val bodyToShow: String?

        if (pushData != null) {
            // The three operator chat kinds replace the body with a localized string and use
            // extraData as the title when present; all other kinds show the push's own text.
            when (pushData.extraAction) {
                MainScreenKind.PUSH_CHAT_OPERATOR_ACCEPT -> {
                    titleToShow = pushData.extraData ?: context.getString(ResourceIds.chat_push_title_operator)
                    bodyToShow = context.getString(ResourceIds.chat_push_body_operator_accept_chat)
                }
                MainScreenKind.PUSH_CHAT_OPERATOR_SEND_MESSAGE -> {
                    titleToShow = pushData.extraData ?: context.getString(ResourceIds.chat_push_title_operator)
                    bodyToShow = context.getString(ResourceIds.chat_push_body_operator_send_message)
                }
                MainScreenKind.PUSH_CHAT_OPERATOR_SEND_FILE -> {
                    titleToShow = pushData.extraData ?: context.getString(ResourceIds.chat_push_title_operator)
                    bodyToShow = context.getString(ResourceIds.chat_push_body_operator_send_file)
                }
                else -> {
                    titleToShow = title
                    bodyToShow = body
                }
            }
        } else {
            titleToShow = title
            bodyToShow = body
        }

        // Only the nested push data gets the date and shown title; if it is null it stays null.
        val eventData = pushData?.copy(
            pushData = pushData.pushData?.copy(
                pushReceivedDate = formattedDate,
                pushTitle = titleToShow,
            )
        )

        val notifyIntent =
            MainActivity.newIntent(
                context,
                eventData,
            ).apply {
                // NEW_TASK lets the activity start from a non-activity context; SINGLE_TOP reuses
                // MainActivity when it is already on top instead of stacking a new one.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        // Each request code comes from a per-process counter seeded with wall-clock time. This keeps separate notifications from
        // reusing, and so overwriting, one PendingIntent's extras.
        val notifyPendingIntent =
            PendingIntent.getActivity(
                context,
                requestCodes.incrementAndGet(),
                notifyIntent,
                PendingIntent.FLAG_ONE_SHOT or
                    PendingIntent.FLAG_IMMUTABLE,
            )

        val notification: Notification =
            NotificationCompat.Builder(context, "main_channel")
                .setSmallIcon(TutorialIconRes.ic_spar_green)
                .setColor(context.getColorFromAttr(AttrIds.colorPrimary))
                .setContentTitle(titleToShow)
                .setContentText(bodyToShow)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(notifyPendingIntent)
                .build()

        // The same pushId replaces its earlier notification, and all pushes without an id share id
        // 0, so each one replaces the last.
        notificationManager.notify(
            pushId?.hashCode() ?: 0,
            notification,
        )
    }
}
