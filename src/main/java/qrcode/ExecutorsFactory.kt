/*
 * Drives the QR code dialog store by turning user intents into navigation and labels. A dismiss
 * intent publishes the finish label. A reload intent reads the current state's button, dispatches
 * its navigation link with the Scan analytics page if a button is present, and then publishes the
 * open label. Actions are ignored.
 */
package qrcode

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.banner6.findByNavigationLink
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import store2.StoreExecutor

class ExecutorsFactory(
    private val navigationLinkController: NavigationLinkDispatcher,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a factory lambda rather than an executor, so each invocation builds a new
     * QrCodeExecutor sharing this factory's dispatchers and navigation dispatcher.
     */
    fun createExecutor(): () -> StoreExecutor<
            QrCodeDialogStore.QrCodeDialogIntent,
            QrCodeDialogStore.QrCodeDialogNoOp,
            QrCodeDialogStore.State,
            QrCodeDialogStore.QrCodeDialogBase,
            QrCodeDialogStore.QrCodeDialogLabel
            > = {
        QrCodeExecutor(dispatchersProvider)
    }
    /**
     * Declared inner so handleScanClick can reach the outer navigationLinkController; the
     * dispatchers argument is only passed on to the superclass.
     */
    inner class QrCodeExecutor(dispatchersProvider: AppDispatchers) : SuspendDelegationExecutor<
            QrCodeDialogStore.QrCodeDialogIntent,
            QrCodeDialogStore.QrCodeDialogNoOp,
            QrCodeDialogStore.State,
            QrCodeDialogStore.QrCodeDialogBase,
            QrCodeDialogStore.QrCodeDialogLabel
            >(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: QrCodeDialogStore.QrCodeDialogIntent,
            getState: () -> QrCodeDialogStore.State
        ) {
            when (intent) {
                // Dismiss leaves state untouched and only signals the consumer to close.
                QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentDismiss -> {
                    publish(QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelFinish)
                }

                // Reload is handled the same way as a scan-button click.
                QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentReload -> {
                    handleScanClick()
                }
            }
        }

        // Every action is a QrCodeDialogNoOp, such as the one the store factory's bootstrapper
        // sends, so there is nothing to handle.
        override suspend fun handleAction(
            action: QrCodeDialogStore.QrCodeDialogNoOp,
            getState: () -> QrCodeDialogStore.State
        ) {
            // Do nothing
        }

        private suspend fun handleScanClick() {
            // Without a button in state, no navigation is dispatched, but the open label below is
            // still published.
            stateProvider().button?.let {
                navigationLinkController.dispatch(
                    NavigationLinkDispatcher.NavigationLinkPayload.fromNavigationLink(
                        navLink = findByNavigationLink(it.navLink),
                        reference = it.reference,
                        fromPage = AnalyticsPage.Scan
                    )
                )
            }
            // Published after any navigation dispatch, whether or not a button existed.
            publish(QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelOpen)
        }
    }

}
