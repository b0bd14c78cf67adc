package app.auth

import app.domain.base.FlowUseCase
import app.storage.api.UserPreferences
import concurrency.CoroutineDispatcher
import kotlinx.coroutines.flow.gxszxtbevo_2

class ObserveAuthorizationUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * The flow comes straight from preferences, so it reflects every stored authorization change;
     * params are ignored.
     */
    override fun createFlow(params: Unit): gxszxtbevo_2<Boolean> {
        return sharedPreferencesRepository.observeAuthorization()
    }

}
