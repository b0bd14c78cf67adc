/*
 * Reports the feature flags' first-launch state as a Boolean result; the Unit parameter is
 * ignored.
 */
package app.stories

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class CheckFeatureUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * Nothing is cached in this class, so each execution queries isFirstLaunch again.
     */
    override suspend fun execute(parameters: Unit) = featureManager.isFirstLaunch()
}
