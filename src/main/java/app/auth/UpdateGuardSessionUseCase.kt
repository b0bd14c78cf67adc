/*
 * Keeps the guard session in step with the login state. When the preferences store reports the
 * user as authorized, it sets the guard user id; otherwise it clears the guard. The state is read
 * at call time, so this should run after a login or logout has been stored.
 */
package app.auth

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import elvetro.ClearGuardUseCase
import elvetro.SetGuardUserIdUseCase

class UpdateGuardSessionUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    private val startElveTroSessionUseCase: SetGuardUserIdUseCase,
    private val stopElveTroSessionUseCase: ClearGuardUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateGuardSessionUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(params: Params) {
        if (sharedPreferencesRepository.isAuthorized()) {
            // userId may be null, and it is passed on unchanged even when the user is authorized.
            val setGuardUserIdParams = SetGuardUserIdUseCase.Params(params.userId)
            startElveTroSessionUseCase(setGuardUserIdParams)
        } else {
            stopElveTroSessionUseCase(Unit)
        }
    }

    data class Params(val userId: String?)
}
