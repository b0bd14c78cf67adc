package app.nortetra

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

internal class NorteTraFeatureUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * This reports only isPhoneVerified(). It skips the user setting and the proxy check that
     * CheckNorteTraAvailableUseCase applies first.
     */
    override suspend fun execute(parameters: Unit): Boolean {
        return featureManager.isPhoneVerified()
    }
}
