/*
 * Wraps a single feature-flag read as a coroutine use case on the given dispatcher and returns the
 * flag value unchanged; the Unit input carries nothing.
 */
package app.checkout

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsCheckoutFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isPinSet()
    }
}
