/*
 * Supplies the dialog store's executor as a factory function, so each call of the returned lambda
 * builds a new WaitingDeliveryExecutor sharing one dispatchers provider.
 */
package app.galsalix

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore

class WaitingDeliveryExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {
    fun provideExecutor(): () -> StoreExecutor<WaitingGalsaLixDialogStore.Intent2, Unit, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.Label> {
        return { WaitingDeliveryExecutor(dispatchersProvider) }
    }
}
