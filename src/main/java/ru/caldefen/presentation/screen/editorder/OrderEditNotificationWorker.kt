/*
 * Runs one scheduled step of an order's edit window, chosen by the boolean input PARAM_IS_END.
 * Without that flag, the worker posts a one-minute warning and ends. With it, the worker tries to
 * cancel the edit for the PARAM_ORDER_ID order, removes the warning and posts an end notice. Both
 * notifications use the same channel and high priority.
 */
package ru.caldefen.presentation.screen.editorder

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.AuthCallback
import app.order.edit.CancelEditOrderUseCase
import res.R.drawable
import res.R.string

/**
 * The constructor takes a use case and a logger besides Context and WorkerParameters, so
 * WorkManager's default reflective factory cannot create it and a custom WorkerFactory has to
 * supply them.
 */
class OrderEditNotificationWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val cancelEditOrderUseCase: CancelEditOrderUseCase,
    private val logger: AuthCallback,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing flag reads as false, so input without PARAM_IS_END always takes the warning
        // path.
        val isEndNotification = workerParams.inputData.getBoolean(PARAM_IS_END, false)
        val orderId = workerParams.inputData.getString(PARAM_ORDER_ID)
        val notificationManager = NotificationManagerCompat.from(context)

        if (!isEndNotification) {
            notificationManager.notify(ORDER_EDIT_TIME_NOTIFICATION_ID, buildOneMinuteWarning())
            return Result.success()
        }

        // Editing time is over: cancel the edit on the server, failures are only logged
        if (orderId != null) {
            // With no order id, the cancel call is skipped, but the warning is still removed and
            // the end notification still posted.
            runCatching {
                cancelEditOrderUseCase(CancelEditOrderUseCase.Params(orderId))
            }.onFailure(logger::onCancel)
        }

        // The warning and the end notice use different IDs, so posting the end notice would not
        // replace the warning; it has to be cancelled explicitly.
        notificationManager.cancel(ORDER_EDIT_TIME_NOTIFICATION_ID)
        notificationManager.notify(ORDER_EDIT_END_NOTIFICATION_ID, buildEndNotification())
        // Success is returned even when cancelling failed, so WorkManager never retries this work.
        return Result.success()
    }

    private fun buildOneMinuteWarning(): Notification {
        val message = context.getString(string.order_edit_one_min_before_end_notification_message)
        return NotificationCompat.Builder(context, ORDER_EDIT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(drawable.ic_spar_icon)
            .setContentTitle(context.getString(string.order_edit_one_min_before_end_notification_title))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    private fun buildEndNotification(): Notification {
        val message = context.getString(string.order_edit_end_notification_message)
        return NotificationCompat.Builder(context, ORDER_EDIT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(drawable.ic_spar_icon)
            .setContentTitle(context.getString(string.order_edit_end_notification_title))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    companion object {

        private const val PARAM_IS_END = "PARAM_IS_END"

        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"

        private const val ORDER_EDIT_NOTIFICATION_CHANNEL_ID = "EditOrderNotificationChannel"

        private const val ORDER_EDIT_TIME_NOTIFICATION_ID = 12415813

        private const val ORDER_EDIT_END_NOTIFICATION_ID = 12415812
    }
}
