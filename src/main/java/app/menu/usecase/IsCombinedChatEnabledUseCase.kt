package app.menu.usecase

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the chats open together in the chats pager: the combined chat toggle, which
 * FeatureFlags answers through isRemoteConfigReady.
 */
class IsCombinedChatEnabledUseCase(
    private val featureFlags: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = featureFlags.isRemoteConfigReady()
}
