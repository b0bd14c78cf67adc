/*
 * Inflates its list layout into itself, gives the list a vertical linear layout and the adapter,
 * and routes the adapter's click callback through the listener field. Because the lambda reads the
 * field on each click, a listener set after construction, or replaced later, handles every later
 * click.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationsBinding
import app.promos.adapters.PromoListAdapter
import notifications2.NotificationUiModel

/**
 * One page of notifications: a list of notification rows; a click reports the row's model to the
 * listener set last.
 */
class NotificationLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = NotificationsBinding.inflate(layoutInflater(), this)
    /**
     * Null until setListener is called; clicks before then are dropped by the safe call.
     */
    private var listener: ((NotificationUiModel) -> Unit)? = null
    private val notificationAdapter = PromoListAdapter { listener?.invoke(it) }

    init {
        binding.notificationsRv.layoutManager = LinearLayoutManager(context)
        binding.notificationsRv.adapter = notificationAdapter
    }

    fun setNotifications(notifications: List<NotificationUiModel>) {
        notificationAdapter.items = notifications
    }

    /**
     * Each call replaces the previous listener, so only the last one set is notified.
     */
    fun setListener(listener: (NotificationUiModel) -> Unit) {
        this.listener = listener
    }
}
