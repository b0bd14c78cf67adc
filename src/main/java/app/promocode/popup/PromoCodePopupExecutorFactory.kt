/*
 * Supplies the popup store's executor. Both user intents end in the same dismiss label. The
 * bootstrap effect sends a popup view analytics event only when the state marks the popup as
 * opened from a deep link. The executor is an inner class so it can use the factory's analytics
 * use case and dispatchers.
 */
package app.promocode.popup

import analytics.LogEventUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Effect
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Action as Intent
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Label
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Sentinel
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.State
import app.analytics4.PopupViewEvent
import app.banner6.Banner

class PromoCodePopupExecutorFactory(
    private val sendAnalyticsEventUseCase: LogEventUseCase,
    private val dispatchersProvider: AppDispatchers
) {
    
    /**
     * Returns a lambda rather than an executor, and each call of that lambda builds a fresh
     * executor instance.
     */
    fun provideExecutor(): () -> SuspendDelegationExecutor<Intent, Effect, State, Sentinel, Label> =
        {
            PromoCodePopupExecutor()
        }
    
    inner class PromoCodePopupExecutor : SuspendDelegationExecutor<Intent, Effect, State, Sentinel, Label>(
        dispatchersProvider = dispatchersProvider
    ) {
        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                // Closing and confirming are handled the same way: neither changes state or logs
                // analytics, both only publish the dismiss label.
                Intent.CloseAction -> publish(Label.DismissLabel)
                Intent.ConfirmAction -> publish(Label.DismissLabel)
            }
        }
        
        override suspend fun handleAction(action: Effect, getState: () -> State) {
            when (action) {
                Effect.ShowMessageEffect -> sendPopupViewEvent()
            }
        }

        // --- Analytics ---

        private suspend fun sendPopupViewEvent() {
            // Reads the current state through stateProvider; when isDeepLink is false nothing is
            // logged.
            if (stateProvider().isDeepLink) {
                sendAnalyticsEventUseCase(
                    LogEventUseCase.Params(
                        PopupViewEvent(buildSnapshot())
                    )
                )
            }
        }

        /**
         * The banner's id and groupCode come from popupId and groupCode in state, set from args
         * unless a saved snapshot was restored.
         */
        private fun buildSnapshot(): Banner {
            return Banner(
                id = stateProvider().popupId,
                groupCode = stateProvider().groupCode
            )
        }
    }
}
