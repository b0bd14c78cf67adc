package app.menu.usecase

import app.domain.base.FlowUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the support chat is switched on: the chat toggle, which FeatureFlags answers through
 * isUpdateRequired (the check StartChatUseCase makes before it opens the chat).
 */
class ObserveChatEnabledUseCase(
    private val featureFlags: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean?>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<Boolean?> = flow { emit(featureFlags.isUpdateRequired()) }
}
