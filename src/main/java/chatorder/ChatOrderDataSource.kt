/*
 * Builds the store executor for the chat order screen: the Idle action starts a background feature
 * check, and the Back, Refresh and Submit intents are turned into labels. ChatOrderDataSource
 * holds the use cases, logger and file resolver, and each executor reaches them through its
 * factory reference.
 */
package chatorder

import app.chat4.ChatFeatureCheckUseCase
import app.dispatchers2.AppDispatchers
import app.endpoints.TokenizedEndpointUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.sdk.bridge.UriResolver
import kotlinx.coroutines.launch
import app.sync.AuthCallback
import app.result.Result
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Intent
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Label
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.News
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.State
import store2.StoreExecutor

class ChatOrderDataSource(
    private val dispatchersProvider: AppDispatchers,
    private val getChatOrderFullLinkUseCase: TokenizedEndpointUseCase,
    private val isChatOrderFeatureEnabledUseCase: ChatFeatureCheckUseCase,
    private val logger: AuthCallback,
    private val fileUtil: UriResolver
) {

    /**
     * Returns a factory lambda, so each call builds a new executor that shares this data source's
     * dependencies.
     */
    fun create(): () -> StoreExecutor<Intent, News, State, ChatOrderStoreProvider.ChatOrderResult, Label> = {
        ChatOrderExecutor(this, dispatchersProvider)
    }

    private class ChatOrderExecutor(
        private val factory: ChatOrderDataSource,
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<Intent, News, State, ChatOrderStoreProvider.ChatOrderResult, Label>(dispatchers) {

        override suspend fun handleAction(action: News, getState: () -> State) {
            when (action) {
                News.Idle -> fetchData()
            }
        }

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                Intent.Back -> publish(Label.Dismissed)
                Intent.Refresh -> publish(Label.Navigated)
                // Submit publishes a label carrying the cache directory rather than sending
                // anything.
                Intent.Submit -> takePhoto()
            }
        }

        private suspend fun takePhoto() {
            publish(
                Label.TakeTempPhoto(
                    factory.fileUtil.getCacheDirectory()!!,
                )
            )
        }

        private suspend fun fetchData() {
            // Launching in the executor scope lets handleAction return before the check finishes,
            // while the two dispatches below still run in order.
            scope.launch {
                // A failed feature check is logged and treated as disabled
                val isChatOrderEnabled = when (val result = factory.isChatOrderFeatureEnabledUseCase(Unit)) {
                    is Result.Failure -> {
                        factory.logger.onCancel(result.error)
                        false
                    }
                    is Result.Success -> result.result
                }

                // The flag is always dispatched before any link, so state never gets a Site
                // without the enabled change. For example, a false result dispatches only
                // IsChatOrderEnabledChanged(false).
                publishEnabled(isChatOrderEnabled)
                publishSiteIfEnabled(isChatOrderEnabled)
            }
        }

        private suspend fun publishEnabled(isEnabled: Boolean) {
            dispatch(ChatOrderStoreProvider.ChatOrderResult.IsChatOrderEnabledChanged(isEnabled))
        }

        private suspend fun publishSiteIfEnabled(isChatOrderEnabled: Boolean) {
            if (isChatOrderEnabled) {
                // The link use case is called only when the feature is enabled, and its return
                // value is wrapped in Site as it is.
                dispatch(ChatOrderStoreProvider.ChatOrderResult.Site(
                    factory.getChatOrderFullLinkUseCase(Unit)
                ))
            }
        }

    }

}
