/*
 * Reads the isTrackingEnabled flag from FeatureFlags and returns it unchanged; it matches
 * GetFeatureFlagUseCase except for which flag it reads.
 */
package app.ralbera

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetOtherFeatureFlagUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isTrackingEnabled()
    }
}
