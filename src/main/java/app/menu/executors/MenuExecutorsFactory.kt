package app.menu.executors

import app.domain.base.CoroutineUseCase
import app.domain.base.ResultUseCase
import app.domain.base.UseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.menu.store.MenuStore

internal class MenuExecutorsFactory(
    private val getPrimeEnabledUseCase: ResultUseCase<Unit, Boolean>,
    private val openUrlUseCase: OpenUrlUseCase,
    private val getIsChatFeatureEnabledUseCase: GetIsChatFeatureEnabledUseCase,
    private val getIsChatEnabled: CoroutineUseCase<Unit, Boolean>,
    private val errorProcessor: ErrorProcessor,
    private val getCheckGiftCardsFeatureEnabledUseCase: CoroutineUseCase<Unit, Boolean>,
    private val getFeatureGiftCardBannerIdUseCase: UseCase<Unit, String?>,
    private val logger: Logger
) {

    /**
     * Each call builds a new executor; the inner class shares this factory's use cases.
     */
    fun create(): SuspendDelegationExecutor<MenuStore.State, MenuStore.Msg, MenuStore.Wish, MenuStore.Update, MenuStore.Label> =
        MenuStoreExecutor()

    private inner class MenuStoreExecutor : SuspendDelegationExecutor<MenuStore.State, MenuStore.Msg, MenuStore.Wish, MenuStore.Update, MenuStore.Label>() {

        override fun handleLabel(label: MenuStore.Label) {
            when (label) {
                is MenuStore.Label.EnableChat -> enableChat(label.needOpenChatScreen)
                is MenuStore.Label.ProcessError -> launchWith(label.throwable, ::processError)
                is MenuStore.Label.OpenUrl -> launchWith(label.url, ::navigateToExternalWebScreen)
            }
        }

        override fun handleWish(wish: MenuStore.Wish) {
            when (wish) {
                // Launched so handleWish returns at once; the collection runs until the flow
                // completes or the scope is cancelled, and each such wish starts another
                // collector.
                MenuStore.Wish.CheckPrimeEnabled -> scope.launch { initData() }
                MenuStore.Wish.CheckIsCheckGiftCardsFeatureEnabled -> checkGiftCardsFeatureEnabled()
                else -> Unit
            }
        }

        suspend fun processError(throwable: Throwable) {
            errorProcessor.process(throwable)
        }

        private suspend fun navigateToExternalWebScreen(url: String) {
            openUrlUseCase.execute(url)
        }

        // Runs the action in the scope so handleLabel never suspends.
        private fun <T> launchWith(value: T, action: suspend (T) -> Unit) {
            scope.launch { action(value) }
        }

        // Reloads the prime flag on every emission before the value itself is handled
        private suspend fun initData() {
            getIsChatFeatureEnabledUseCase.execute(Unit)
                .onEach {
                    // The share promo is cleared on every chat-feature emission, before prime is
                    // reloaded.
                    executeSuspend(MenuStore.Update.UpdateTaldaDex(null))
                    val result = getPrimeEnabledUseCase.execute(Unit)
                    val value: Boolean =
                        when (result) {
                            is Result.Success -> result.result
                            is Result.Failure -> {
                                logger.logError(result.error)
                                false
                            }
                        }
                    // Prime is published before the chat-feature flag of the same emission, which
                    // handleData sends after onEach.
                    executeSuspend(MenuStore.Update.UpdatePrimeEnabled(value))
                }
                .collect(::handleData)
        }

        private suspend fun handleData(isChatFeatureEnabled: Boolean) {
            executeSuspend(MenuStore.Update.UpdateIsChatFeatureEnabled(isChatFeatureEnabled))
        }

        private fun checkGiftCardsFeatureEnabled() {
            scope.launch {
                val isEnabled = getCheckGiftCardsFeatureEnabledUseCase.execute(Unit)
                val bannerId = getFeatureGiftCardBannerIdUseCase.execute(Unit)
                // Both values go out in one update, so the banner id is sent even when the feature
                // is disabled.
                executeSuspend(MenuStore.Update.UpdateGiftCardsFeatureEnabled(isEnabled, bannerId))
            }
        }

        private fun enableChat(needOpenChatScreen: Boolean) {
            scope.launch {
                val isChatEnabled = getIsChatEnabled.execute(Unit)
                handleChatEnabled(needOpenChatScreen, isChatEnabled)
            }
        }

        private suspend fun handleChatEnabled(needOpenChatScreen: Boolean, isChatEnabled: Boolean) {
            executeSuspend(
                MenuStore.Update.UpdateIsChatEnabled(isChatEnabled)
            )
        }
    }
}
