/*
 * Reports, with no input, whether FeatureFlags allows biometrics; the dispatcher is only handed to
 * the ResultUseCase base, and the Boolean comes straight from that call.
 */
package app.card.usecase

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class CheckFeatureUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isBiometricAllowed()
    }

}
