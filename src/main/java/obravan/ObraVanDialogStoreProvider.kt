package obravan

import promodialog.ComponentBuilder
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore

/**
 * Store creation is left to the imported promodialog builder, not a local one.
 */
object ObraVanDialogStoreProvider {
    fun createStore(factory: ComponentBuilder): ObraVanDialogStore {
        return factory.createStore()
    }
}
