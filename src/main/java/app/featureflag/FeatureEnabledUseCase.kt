/*
 * Suspending use case that returns FeatureFlags.isDebugMode() unchanged; the dispatcher is only
 * handed to the CoroutineUseCase base, not used here.
 */
package app.featureflag

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class FeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isDebugMode()
    }
}
