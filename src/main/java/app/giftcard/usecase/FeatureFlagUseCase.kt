/*
 * Returns FeatureFlags.isOnboardingDone as its Boolean result; it takes no input and reads no
 * other flag.
 */
package app.giftcard.usecase

import app.sdk.bridge.FeatureFlags
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FeatureFlagUseCase(private val featureManager: FeatureFlags, coroutineDispatcher: CoroutineDispatcher) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isOnboardingDone()
    }
}
