/*
 * Exposes the authorization state from the preferences store as a Flow of Booleans, through the
 * dispatcher-backed flow use case base.
 */
package app.auth

import app.domain.base.FlowUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveAuthorizationUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {

    override fun createFlow(params: Unit): Flow<Boolean> {
        // Returns the store's flow unchanged; the Unit params carry nothing.
        return sharedPreferencesRepository.observeAuthorized()
    }

}
