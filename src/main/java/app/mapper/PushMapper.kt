/*
 * Turns a PushesDto into its list of NotificationModel items; convertPushes builds the
 * NotificationsModel wrapper and then takes its items back out.
 */
package app.mapper

import app.bridge.DateFormatter
import notifications.NotificationModel
import notifications.NotificationsModel
import ru.caldefen.data.remote.response.push.PushDto
import ru.caldefen.data.remote.response.push.PushesDto

class PushMapper(private val dateUtils: DateFormatter) {

    fun convertPushes(dto: PushesDto) = dto.mapPushes().items

    private fun PushesDto.mapPushes(): NotificationsModel {
        val items = this.items
            .map { it.mapPush() }
        return NotificationsModel(items)
    }

    /**
     * Arguments are positional and must follow the NotificationModel constructor order;
     * publishedOn is parsed by DateFormatter, and the last flag is true when type is null or
     * empty.
     */
    private fun PushDto.mapPush() = NotificationModel(
        pushId,
        notificationCode,
        notificationText,
        notificationDescription,
        aliveUntil,
        publishedOn.let(dateUtils::parseIsoDateTime),
        type.isNullOrEmpty()
    )
}
