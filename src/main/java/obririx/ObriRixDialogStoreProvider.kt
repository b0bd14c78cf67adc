/*
 * Builds an ObriRixDialogStore by calling the given component's createStore and returning its
 * result.
 */
package obririx

import app.obririx.ObriRixDialogComponent
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore

object ObriRixDialogStoreProvider {

    fun createStore(factory: ObriRixDialogComponent): ObriRixDialogStore {
        return factory.createStore()
    }
}
