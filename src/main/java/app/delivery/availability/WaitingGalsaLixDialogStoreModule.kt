/*
 * Supplies a WaitingGalsaLixDialogStore by asking the given WaitingDeliveryDialogComponent to
 * create it; the module keeps no state of its own.
 */
package app.delivery.availability

import app.galsalix.WaitingDeliveryDialogComponent
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore

/**
 * DI модуль для WaitingGalsaLixDialog store.
 */
object WaitingGalsaLixDialogStoreModule {

    fun provideWaitingGalsaLixDialogStore(component: WaitingDeliveryDialogComponent): WaitingGalsaLixDialogStore {
        return component.createStore()
    }
}
