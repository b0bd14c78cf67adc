/*
 * Answers whether the feature is usable, which depends only on whether the terms were accepted.
 */
package app.feature2

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * The Unit parameter carries no input; it only fills the base type's parameter slot.
     */
    override suspend fun execute(param: Unit): Boolean {
        if (!featureManager.isTermsAccepted()) return false
        return true
    }
}
