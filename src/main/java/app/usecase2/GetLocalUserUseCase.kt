package app.usecase2

import app.api2.UserService
import ru.caldefen.domain.model.user.User

/**
 * The user kept on the device, without asking the server.
 */
class GetLocalUserUseCase(
    private val localSource: UserService,
) {
    suspend fun execute(parameters: Unit): User = localSource.getUser()
}
