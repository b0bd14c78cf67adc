/*
 * Supplies a store executor for the ObraVan promo dialog that loads a promotion product by QR
 * code. createExecutors returns a lambda that builds a new DialogExecutor on each call, passing it
 * the injected use case and dispatchers. The Initial intent only publishes an Idle label, while
 * the Ready action starts the load, reading qrCode from the current state. A successful load
 * dispatches a PromoProductReceived effect, and any thrown error becomes a ProcessError label.
 */
package promodialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore
import ru.caldefen.domain.model.promo.Promotion
import app.promo3.GetPromoProductUseCase

class ObraVanDialogExecutorsFactory(
    private val getPromoProductUseCase: GetPromoProductUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each invocation of the returned lambda builds a separate DialogExecutor.
     */
    fun createExecutors(): () -> StoreExecutor<
        ObraVanDialogStore.Intent2,
        ObraVanDialogStore.News,
        ObraVanDialogStore.State,
        ObraVanDialogStore.Effect,
        ObraVanDialogStore.Label,
    > = {
        DialogExecutor(
            getPromoProductUseCase = getPromoProductUseCase,
            dispatchers = dispatchersProvider,
        )
    }

    internal inner class DialogExecutor(
        private val getPromoProductUseCase: GetPromoProductUseCase,
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<
        ObraVanDialogStore.Intent2,
        ObraVanDialogStore.News,
        ObraVanDialogStore.State,
        ObraVanDialogStore.Effect,
        ObraVanDialogStore.Label
    >(dispatchers) {

        private suspend fun initData() {
            runCatching {
                // stateProvider is read inside runCatching, so a failure while reading state is
                // also reported as ProcessError.
                val state = stateProvider()
                getPromoProductUseCase(GetPromoProductUseCase.Params(state.qrCode))
            }.fold(
                onSuccess = { result ->
                    handleData(result)
                },
                onFailure = { processError(it) }
            )
        }

        private suspend fun handleData(item: Promotion.PromotionItem) {
            dispatch(ObraVanDialogStore.Effect.PromoProductReceived(item))
        }

        override suspend fun handleIntent(
            intent: ObraVanDialogStore.Intent2,
            getState: () -> ObraVanDialogStore.State
        ) {
            when (intent) {
                ObraVanDialogStore.Intent2.Initial -> {
                    publish(ObraVanDialogStore.Label.Idle)
                }
            }
        }

        override suspend fun handleAction(
            action: ObraVanDialogStore.News,
            getState: () -> ObraVanDialogStore.State
        ) {
            when (action) {
                // Loading starts here rather than on Initial, so the data request waits for the
                // Ready action.
                ObraVanDialogStore.News.Ready -> {
                    initData()
                }
            }
        }

        private suspend fun processError(error: Throwable) {
            publish(ObraVanDialogStore.Label.ProcessError(error))
        }
    }
}
