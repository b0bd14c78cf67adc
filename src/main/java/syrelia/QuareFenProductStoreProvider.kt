/*
 * Obtains a QuareFenProductDialogStore from the given dialog component's create call, adding no
 * logic or state of its own.
 */
package syrelia

import scan.goamountproduct.QuareFenProductDialogComponent
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore

object QuareFenProductStoreProvider {
    fun provideStore(factory: QuareFenProductDialogComponent): QuareFenProductDialogStore {
        return factory.create()
    }
}
