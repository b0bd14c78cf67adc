/*
 * Answers only with the feature flags' contacts check; no flag is passed in, so this cannot query
 * any other feature.
 */
package app.domain.interactor

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher){

    override suspend fun execute(parameters: Unit) = featureManager.isContactsAllowed()

}
