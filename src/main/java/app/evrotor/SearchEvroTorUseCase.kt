/*
 * Reports a search phrase to the recommendation repository, with a token fetched for each call.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.CoroutineUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class SearchEvroTorUseCase constructor(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SearchEvroTorUseCase.Params, Unit>(
    coroutineDispatcher
) {
    /**
     * searchPhrase is forwarded as given, and a null shopId is passed on unchanged.
     */
    data class Params(val searchPhrase: String, val shopId: String?)

    /**
     * fetchToken runs first on every execution and its result is the first argument to
     * sendSearchEvent.
     */
    override suspend fun execute(parameters: Params) =
        evroTorEventRemoteSource.sendSearchEvent(
            deviceUtils.fetchToken(),
            parameters.searchPhrase,
            parameters.shopId
        )
}
