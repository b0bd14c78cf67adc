/*
 * Maps the stored auth status to a stream of AuthState. flatMapLatest cancels the previous inner
 * flow whenever the status changes, so the user stream stops once the status leaves AUTH.
 */
package app.usecase2

import app.api2.UserService
import app.auth2.AuthStatus
import app.domain.base.FlowUseCase
import app.feature.AuthState
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SubscribeToUserStateUseCase(
    private val localSource: UserService,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, AuthState>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<AuthState> {
        return sharedPreferencesRepository.observeAuthStatus().flatMapLatest { status ->
            when (status) {
                // filterNotNull holds back null users, so under AUTH nothing is emitted until a
                // user is stored locally.
                AuthStatus.AUTH -> localSource.observeUser().filterNotNull().map { user ->
                    AuthState.Authorized(user)
                }
                // Only ACCOUNT_DELETED yields Guest. Every other non-AUTH status yields
                // Unauthorized.
                AuthStatus.ACCOUNT_DELETED -> flowOf(AuthState.Guest)
                else -> flowOf(AuthState.Unauthorized)
            }
        }
    }
}
