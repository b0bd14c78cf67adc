/*
 * Fetches the TaldaDex model from the user profile service with no input, running it through
 * ResultUseCase with the given dispatcher.
 */
package app.usecase2

import app.api2.UserProfileService
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.taldadex.TaldaDex
import kotlinx.coroutines.CoroutineDispatcher

class TaldaDexUseCase(private val remoteSource: UserProfileService,
                        coroutineDispatcher: CoroutineDispatcher) :
    ResultUseCase<Unit, TaldaDex>(coroutineDispatcher) {

    /**
     * This returns the service's TaldaDex directly.
     */
    override suspend fun execute(parameters: Unit): TaldaDex {
        // The value is passed back exactly as the service gives it, with no !! check as in the
        // raffle use cases.
        return remoteSource.getTaldaDex()
    }
}
