/*
 * Turns dialog intents into labels for the dialog store. The store gets a lambda that builds a
 * QuantityExecutor, and the executor reads state only through getState. It publishes labels and
 * never dispatches messages, so the reducer receives nothing from it. A close intent publishes
 * Label.Close. A scan intent moves the product quantity one step and sends it to the fragment in a
 * payload.
 */
package zalrivik

import app.dispatchers2.AppDispatchers
import app.model.common.PriceChangeType
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Intent
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Label
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Msg
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.News
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.State
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import store2.StoreExecutor

class StoreExecutorFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each call of the returned lambda creates a new executor, and all of them share the same
     * dispatchers.
     */
    fun createExecutorProvider(

    ): () -> StoreExecutor<Intent, News, State, Msg, Label> = {

        QuantityExecutor(
            dispatchersProvider = dispatchersProvider
        )
    }

    class QuantityExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<Intent, News, State, Msg, Label>(
        dispatchersProvider = dispatchersProvider
    ) {

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                Intent.CloseClicked -> {
                    publish(Label.Close)
                }
                Intent.ScanClicked -> {
                    // State is read when the scan intent is handled, not captured earlier.
                    changeQuantity(getState())
                }
            }
        }

        private suspend fun changeQuantity(state: State) {
            // A quantity of 3.0 becomes 4.0 under INCREASE and 2.0 under DECREASE.
            val newQuantity = when (state.quareFenMode) {
                PriceChangeType.INCREASE -> {
                    state.product.quantity + 1.0
                }

                PriceChangeType.DECREASE -> {
                    state.product.quantity - 1.0
                }
            }
            // The product's article is sent as the barcode, together with the new quantity and the
            // unchanged mode.
            val payload = ZalmeLiaScanMatrixPayload(
                barcode = state.product.article,
                quantity = newQuantity.toDouble(),
                quareFenMode = state.quareFenMode
            )
            publish(
                Label.ToDrataZaFragment(payload)
            )

        }
    }

    companion object

}
