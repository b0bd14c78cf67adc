/*
 * Returns whether FeatureFlags reports the email as verified, as a CoroutineUseCase that takes no
 * input; that flag is the only thing checked.
 */
package app.order

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsOrderFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isEmailVerified()
    }

}
