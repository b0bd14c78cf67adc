package norradex

/**
 * Модель данных для отображения в UI.
 *
 * @property warningMessage Сообщение для пользователя
 */
data class Model(
    val warningMessage: String = "",
)
