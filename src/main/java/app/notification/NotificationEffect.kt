/*
 * One-off side effects for the notification screen: copy a promo code, or show a quiz dialog or a
 * plain title-and-message dialog.
 */
package app.notification

import notifications2.NotificationUiModel

sealed class NotificationEffect {

    data class CopyPromoCode(val promoCode: String) : NotificationEffect()

    data class ShowQuizDialog(val notification: NotificationUiModel) : NotificationEffect()
    data class ShowNotificationDialog(val title: String, val message: String) : NotificationEffect()

}
