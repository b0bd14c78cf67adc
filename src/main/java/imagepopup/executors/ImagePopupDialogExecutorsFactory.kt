/*
 * Builds the executor that turns the image popup store's intents and start action into effects and
 * analytics events. The factory returns a lambda, so each call to it creates a new executor that
 * shares the factory's logging use case and dispatchers. Handlers read the current state through
 * stateProvider for the popup id, group code, banner URL and deep-link flag. Tap-driven intents
 * publish a navigation effect, then log a tap event, then publish Finish.
 */
package imagepopup.executors

import analytics.LogEventUseCase
import app.analytics4.BannerTapEvent
import app.analytics4.PopupViewEvent
import app.banner6.Banner
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore

class ImagePopupDialogExecutorsFactory(
    private val sendAnalyticsEventUseCase: LogEventUseCase,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a lambda rather than an instance; the dispatchers are passed in, while the use case
     * is reached through the inner class's link to this factory.
     */
    fun create(): () -> StoreExecutor<ImagePopupDialogStore.Intent, ImagePopupDialogStore.Action, ImagePopupDialogStore.State, ImagePopupDialogStore.Notice, ImagePopupDialogStore.Effect> =
        { ImagePopupDialogExecutor(dispatchersProvider) }

    private inner class ImagePopupDialogExecutor(
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<ImagePopupDialogStore.Intent, ImagePopupDialogStore.Action, ImagePopupDialogStore.State, ImagePopupDialogStore.Notice, ImagePopupDialogStore.Effect>(
            dispatchers
        ) {
        private suspend fun sendAnalyticsEventAndDismissDialog() {
            // The tap event is logged before Finish. If logging throws, Finish is never sent.
            sendAnalyticsEvent()
            publish(ImagePopupDialogStore.Effect.Finish)
        }

        private suspend fun sendAnalyticsEvent() {
            sendAnalyticsEventUseCase(
                LogEventUseCase.Params(
                    BannerTapEvent(banner = buildDialogParams())
                )
            )
        }

        // The view event is only reported when the state flag is set
        private suspend fun trackShownIfVisible() {
            if (!stateProvider().isDeepLink) return

            sendAnalyticsEventUseCase(
                LogEventUseCase.Params(
                    PopupViewEvent(banner = buildDialogParams())
                )
            )
        }

        private suspend fun onGoToClicked() {
            // Close is published before the tap event and Finish, so subscribers see Close first,
            // then Finish.
            publish(ImagePopupDialogStore.Effect.Close)
            sendAnalyticsEventAndDismissDialog()
        }

        private suspend fun onBannerClicked() {
            // With a null bannerUrl nothing is published or logged, and the dialog stays open.
            stateProvider().bannerUrl?.let {
                publish(ImagePopupDialogStore.Effect.OpenExternal(it))
                sendAnalyticsEventAndDismissDialog()
            }
        }

        /**
         * State is read when this is called, so each logged banner matches the state at the moment
         * its event is sent.
         */
        private fun buildDialogParams(): Banner = stateProvider().run {
            Banner(
                id = popupId,
                groupCode = groupCode,
            )
        }

        override suspend fun handleAction(
            action: ImagePopupDialogStore.Action,
            getState: () -> ImagePopupDialogStore.State,
        ) {
            when (action) {
                ImagePopupDialogStore.Action -> {
                    // The start action is the only path to the view event.
                    trackShownIfVisible()
                }
            }
        }

        override suspend fun handleIntent(
            intent: ImagePopupDialogStore.Intent,
            getState: () -> ImagePopupDialogStore.State,
        ) {
            when (intent) {
                ImagePopupDialogStore.Intent.Dismiss -> {
                    // Dismiss finishes without logging any event.
                    publish(ImagePopupDialogStore.Effect.Finish)
                }
                ImagePopupDialogStore.Intent.Retry -> {
                    // Retry takes the Close path, while Back takes the external-link path.
                    onGoToClicked()
                }
                ImagePopupDialogStore.Intent.Back -> {
                    onBannerClicked()
                }
            }
        }
    }
}
