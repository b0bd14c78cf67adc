/*
 * Fetches the user profile from the remote service, saves it through the local user service, then
 * returns that same User.
 */
package app.usecase2

import app.api2.UserProfileService
import app.api2.UserService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.user.User

class GetUserResultUseCase(
    private val remoteSource: UserProfileService,
    private val localSource: UserService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, User>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): User {
        // The user is saved inside also, before it is returned, so if saveUser throws, the fetched
        // user is never returned.
        return remoteSource.getUserProfile().also { user ->
            localSource.saveUser(user = user)
        }
    }
}
