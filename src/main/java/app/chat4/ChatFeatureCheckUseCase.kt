package app.chat4

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether ordering through the chat is switched on: the chat orders toggle, which FeatureFlags
 * answers through isVpnDetected.
 */
class ChatFeatureCheckUseCase(
    private val featureFlags: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = featureFlags.isVpnDetected()
}
