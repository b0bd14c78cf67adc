/*
 * Reads the isPushEnabled flag from FeatureFlags and returns it unchanged, taking Unit as input.
 */
package app.ralbera

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetFeatureFlagUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isPushEnabled()
    }
}
