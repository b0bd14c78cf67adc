/*
 * Reports whether the geo-fence flag is active by asking FeatureFlags.isGeoFenceActive. It takes
 * no input.
 */
package app.shops2

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isGeoFenceActive()
    }
}
