/*
 * Builds an ObraVanDialogStore by calling the given component's create and returning the result.
 */
package obravan

import promodialog.ObraVanDialogComponent
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore

object ObraVanDialogStoreProvider {
    fun createStore(factory: ObraVanDialogComponent): ObraVanDialogStore {
        return factory.create()
    }
}
