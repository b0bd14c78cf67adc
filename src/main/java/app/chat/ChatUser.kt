package app.chat

/**
 * Пользователь чата
 *
 * @property userName имя пользователя
 * @property userId идентификатор
 * @property email адрес электронной почты
 */
data class ChatUser(
    val userName: String,
    val userId: String,
    val email: String,
)
