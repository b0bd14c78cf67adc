/*
 * Exposes the session-active feature flag as a parameterless result use case that returns a
 * Boolean.
 */
package app.wallet

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class FeatureFlagUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = featureManager.isSessionActive()
}
