/*
 * Forwards the email in Params to the profile service's updateEmail call; it makes no other call,
 * and execute returns nothing to the caller.
 */
package app.usecase2

import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SendEmailVerificationUseCase(private val remoteSource: UserProfileService,
                                   coroutineDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<SendEmailVerificationUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        remoteSource.updateEmail(parameters.email)
    }

    data class Params(val email: String)

}
