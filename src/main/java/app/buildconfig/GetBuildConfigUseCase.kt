/*
 * Looks up a nullable string for one SocialNetwork by passing the network from Params straight to
 * SessionStorage.getValue and returning whatever comes back.
 */
package app.buildconfig

import app.api2.SessionStorage
import app.domain.base.ResultUseCase
import app.social.SocialNetwork
import kotlinx.coroutines.CoroutineDispatcher

internal class GetBuildConfigUseCase(
    private val buildConfigSource: SessionStorage,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<GetBuildConfigUseCase.Params, String?>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) = buildConfigSource.getValue(parameters.type)

    data class Params(val type: SocialNetwork)
}
