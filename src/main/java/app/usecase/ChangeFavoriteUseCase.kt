/*
 * Sends a store's favorite flag to the user profile service and returns nothing; the dispatcher is
 * only handed to the base class.
 */
package app.usecase

import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChangeFavoriteUseCase(
    private val userRemoteSource: UserProfileService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ChangeFavoriteUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val id: String?,
        val isFavorite: Boolean
    )

    override suspend fun execute(parameters: Params) {
        /**
         * A null id is forwarded unchanged.
         */
        userRemoteSource.setFavoriteStore(parameters.id, parameters.isFavorite)
    }
}
