/*
 * Returns the Boolean from FeatureFlags.isProxyDetected() as this use case's result. It takes no
 * input and adds no logic of its own.
 */
package app.voiceassistant6

import app.sdk.bridge.FeatureFlags
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class VoiceAssistantFeatureUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = featureManager.isProxyDetected()
}
