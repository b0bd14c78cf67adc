package app.mapper3

import notifications.NotificationModel
import notifications.NotificationTargetType
import notifications2.NotificationUiModel
import java.time.format.DateTimeFormatter

/** Маппер истории из доменной модели [NotificationModel] в UI-модель [NotificationUiModel]. */
class HistoryItemMapper : Function2<List<NotificationModel>, Boolean, List<NotificationUiModel>> {

    /**
     * Patterns give, for example, "05 March 14:30" with time and "05 March" without; no year is
     * shown, and month names follow the default locale.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM HH:mm")
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM")

    /**
     * p1 is the notification list and p2 says whether time is shown; the call goes straight to
     * mapAll.
     */
    override operator fun invoke(
        p1: List<NotificationModel>,
        p2: Boolean,
    ): List<NotificationUiModel> = mapAll(p1, p2)

    /**
     * Преобразует список [NotificationModel] в список [NotificationUiModel].
     *
     * @param models Список моделей уведомлений.
     * @param hasHistoryTime Флаг, указывающий необходимо ли отображать время.
     * @return Список моделей для отображения в UI.
     */
    fun mapAll(models: List<NotificationModel>, hasHistoryTime: Boolean): List<NotificationUiModel> = models.map { model ->
        model.toUiModel(hasHistoryTime)
    }

    /**
     * The copy button appears only when action equals the PROMOCOPY target type string.
     */
    private fun NotificationModel.toUiModel(hasHistoryTime: Boolean): NotificationUiModel = NotificationUiModel(
        id = this.id,
        title = this.title,
        body = this.body,
        action = this.action,
        reference = this.reference,
        dateFrom = formatDate(model = this, hasHistoryTime = hasHistoryTime),
        isActive = this.isActive,
        isCopyButtonVisible = this.action == NotificationTargetType.PROMOCOPY.type,
    )

    /**
     * The flag is applied to every item in one call; the list cannot mix the two formats.
     */
    private fun formatDate(model: NotificationModel, hasHistoryTime: Boolean): String = if (hasHistoryTime) {
        model.dateFrom.format(dateTimeFormatter)
    } else {
        model.dateFrom.format(dateFormatter)
    }
}
