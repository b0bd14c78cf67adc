/*
 * Builds the delegate that inflates a notifications page and fills its inner notifications view
 * with that page's items. The listener is set once per created holder, while bind pushes the
 * current page's list on every rebind.
 */
package app.promos.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.NotificationsPageBinding
import notifications2.NotificationPageUiModel
import notifications2.NotificationUiModel

fun createNotificationDelegate(clickListener: (NotificationUiModel) -> Unit) =
    adapterDelegateViewBinding<NotificationPageUiModel, NotificationPageUiModel, NotificationsPageBinding>(
        { layoutInflater, parent -> NotificationsPageBinding.inflate(layoutInflater, parent, false) },
        { item: NotificationPageUiModel, _, _ -> item is NotificationPageUiModel },
        { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) }
    ) {
        binding.notifications.setListener(clickListener)
        bind {
            binding.notifications.setNotifications(item.items)
        }
    }
