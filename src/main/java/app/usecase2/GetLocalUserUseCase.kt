package app.usecase2

import app.api2.UserService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.user.User

/**
 * The user kept on the device, without asking the server.
 */
class GetLocalUserUseCase(
    private val localSource: UserService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, User>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): User = localSource.getUser()
}
