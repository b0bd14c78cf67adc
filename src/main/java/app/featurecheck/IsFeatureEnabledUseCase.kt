/*
 * Reports whether offline mode is on by querying the feature flags inside a coroutine use case run
 * on the injected dispatcher.
 */
package app.featurecheck

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isOfflineModeOn()
    }
}
