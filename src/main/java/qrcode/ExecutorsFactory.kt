package qrcode

import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import navigation.findByNavigationLink
import q.Executor
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher

class ExecutorsFactory(
    private val navigationLinkController: NavigationLinkDispatcher,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * Returns a factory lambda so each call builds a fresh executor; nothing here caches an
     * instance.
     */
    fun createExecutor(): () -> Executor<
            QrCodeDialogStore.QrCodeDialogIntent,
            QrCodeDialogStore.QrCodeDialogNoOp,
            QrCodeDialogStore.State,
            QrCodeDialogStore.QrCodeDialogBase,
            QrCodeDialogStore.QrCodeDialogLabel
            > = {
        QrCodeExecutor(dispatchersProvider)
    }
    /**
     * Inner class so the executor can reach navigationLinkController of the enclosing factory.
     */
    inner class QrCodeExecutor(dispatchersProvider: DispatchersProvider) : SuspendDelegationExecutor<
            QrCodeDialogStore.QrCodeDialogIntent,
            QrCodeDialogStore.QrCodeDialogNoOp,
            QrCodeDialogStore.State,
            QrCodeDialogStore.QrCodeDialogBase,
            QrCodeDialogStore.QrCodeDialogLabel
            >(dispatchersProvider) {

        override suspend fun executeIntent(
            intent: QrCodeDialogStore.QrCodeDialogIntent,
            getState: () -> QrCodeDialogStore.State
        ) {
            when (intent) {
                QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentDismiss -> {
                    publish(QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelFinish)
                }

                QrCodeDialogStore.QrCodeDialogIntent.QrCodeDialogIntentReload -> {
                    handleScanClick()
                }
            }
        }

        // The only action is the bootstrap QrCodeDialogNoOp, which needs no work.
        override suspend fun executeAction(
            action: QrCodeDialogStore.QrCodeDialogNoOp,
            getState: () -> QrCodeDialogStore.State
        ) {
            // Do nothing
        }

        // With no button in the current state nothing is dispatched, but QrCodeDialogLabelOpen is
        // still published.
        private suspend fun handleScanClick() {
            stateProvider().button?.let {
                // The button's reference is passed as scanBarcode and the screen is tagged as
                // AnalyticsPage.Scan.
                navigationLinkController.dispatch(
                    NavigationLinkDispatcher.NavigationLinkPayload.create(
                        navigationLink = it.navLink.findByNavigationLink(),
                        scanBarcode = it.reference,
                        analyticsPage = AnalyticsPage.Scan
                    )
                )
            }
            // Published after the dispatch call returns, so listeners see Open only once
            // navigation has been requested.
            publish(QrCodeDialogStore.QrCodeDialogLabel.QrCodeDialogLabelOpen)
        }
    }

}
