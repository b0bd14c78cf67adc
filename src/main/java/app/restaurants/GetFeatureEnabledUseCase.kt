/*
 * Reports whether analytics is allowed, as read from FeatureFlags; it takes no input and passes
 * its dispatcher to ResultUseCase.
 */
package app.restaurants

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isAnalyticsAllowed()
    }
}
