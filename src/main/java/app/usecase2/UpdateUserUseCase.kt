/*
 * Sends edited profile fields to the remote profile service, then reads the profile back and saves
 * it through the local user service. The steps run in this order inside one execute call.
 */
package app.usecase2

import app.api2.UserProfileService
import app.api2.UserService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.user.User
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserUseCase(private val remoteSource: UserProfileService,
                        private val localSource: UserService,
                        coroutineDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<UpdateUserUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        // If this call throws, execute stops before the read-back, so the local copy is left
        // unchanged.
        remoteSource.updateProfile(email = parameters.email, name = parameters.name,
            lastName = parameters.lastName, gender = parameters.gender)

        // The saved user is whatever getUserProfile returns, not a copy built from Params.
        val updatedUser: User = remoteSource.getUserProfile()
        localSource.saveUser(updatedUser)
    }

    data class Params(val email: String,
                      val name: String,
                      val lastName: String,
                      val gender: String)
}
