package app.usecase2

import app.api2.UserProfileService
import app.api2.UserService
import ru.caldefen.domain.model.user.User

/**
 * The user's profile from the server, kept on the device; when the server can't be reached, the
 * one kept on the device.
 */
class GetUserUseCase(
    private val remoteSource: UserProfileService,
    private val localSource: UserService,
) {
    suspend fun execute(parameters: Unit): User =
        try {
            remoteSource.getUserProfile().also { localSource.saveUser(user = it) }
        } catch (e: java.io.IOException) {
            localSource.getUser()
        }
}
