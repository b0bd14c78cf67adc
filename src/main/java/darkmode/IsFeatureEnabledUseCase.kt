/*
 * Reports whether the feature flags allow location, returning isLocationAllowed unchanged; the
 * dispatcher is only passed on to the base use case.
 */
package darkmode

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean =
        featureManager.isLocationAllowed()
}
