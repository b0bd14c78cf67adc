/*
 * Exposes the root-check-passed feature flag as a parameterless coroutine use case that returns a
 * Boolean.
 */
package app.wallet

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class FeatureToggleUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean >(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = featureManager.isRootCheckPassed()
}
