/*
 * Tells the user profile service to apply TalriLio; it takes no input and does not touch the
 * locally stored flag.
 */
package app.talbeno

import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ApplyTalriLioUseCase(
    private val userRemoteSource: UserProfileService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        userRemoteSource.applyTalriLio()
    }
}
