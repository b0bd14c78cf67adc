/*
 * Builds executors for TextPopupDialogStore that turn intents and actions into results and
 * analytics events. Dismiss publishes Loading. Confirm logs a banner tap and then publishes
 * Success. The Close action logs a popup view only for deep-link state. Both events carry a Banner
 * built from the current state, and all other intents and actions are ignored.
 */
package app.textpopup.store

import analytics.LogEventUseCase
import app.analytics4.BannerTapEvent
import app.analytics4.PopupViewEvent
import app.banner6.Banner
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore
import store2.StoreExecutor

class TextPopupDialogExecutorsFactory(
    private val sendAnalyticsEventUseCase: LogEventUseCase,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a lambda rather than an executor, so each invocation builds a new executor that
     * shares this factory's use case and dispatchers.
     */
    fun create(): () -> StoreExecutor<
            TextPopupDialogStore.Intent2,
            TextPopupDialogStore.Action2,
            TextPopupDialogStore.State,
            TextPopupDialogStore.Empty,
            TextPopupDialogStore.Result,
            > = {
        TextPopupDialogExecutor(dispatchersProvider)
    }

    /**
     * Declared inner so it can call the outer sendAnalyticsEventUseCase, while the dispatchers go
     * to the SuspendDelegationExecutor base.
     */
    private inner class TextPopupDialogExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<
            TextPopupDialogStore.Intent2,
            TextPopupDialogStore.Action2,
            TextPopupDialogStore.State,
            TextPopupDialogStore.Empty,
            TextPopupDialogStore.Result,
            >(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: TextPopupDialogStore.Intent2,
            getState: () -> TextPopupDialogStore.State,
        ) {
            when (intent) {
                // Dismiss sends no analytics event and only publishes Loading.
                TextPopupDialogStore.Intent2.Dismiss -> publish(TextPopupDialogStore.Result.Loading)

                TextPopupDialogStore.Intent2.Confirm -> onGoToButtonClicked()

                else -> Unit
            }
        }

        override suspend fun handleAction(
            action: TextPopupDialogStore.Action2,
            getState: () -> TextPopupDialogStore.State,
        ) {
            when (action) {
                TextPopupDialogStore.Action2.Close -> sendEventIfVisible()
                else -> Unit
            }
        }

        private suspend fun onGoToButtonClicked() {
            // The tap is logged first, so if the log call throws, Success is never published.
            sendGoToEvent()
            publish(TextPopupDialogStore.Result.Success)
        }

        private suspend fun sendEventIfVisible() {
            // When isDeepLink is false, Close does nothing here.
            if (stateProvider().isDeepLink) {
                sendAnalyticsEventUseCase.invoke(
                    LogEventUseCase.Params(
                        event = PopupViewEvent(buildPopupParams())
                    )
                )
            }
        }

        private suspend fun sendGoToEvent() {
            sendAnalyticsEventUseCase.invoke(
                LogEventUseCase.Params(
                    event = BannerTapEvent(buildPopupParams())
                )
            )
        }

        /**
         * Reads stateProvider at call time, so the Banner takes popupId and groupCode from the
         * state at that moment.
         */
        private fun buildPopupParams(): Banner {
            val state = stateProvider()
            return Banner(
                id = state.popupId,
                groupCode = state.groupCode,
            )
        }
    }
}
