package app.update

import ru.caldefen.domain.model.user.User

/**
 *
 * @updateMessage - месседж обновлений
 * @user - пользователь или null
 */
data class UpdateData(
    val updateMessage: UpdateMessage,
    val user: User? = null
)
