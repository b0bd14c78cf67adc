/*
 * Builds a QuaneDexStore by calling create on the given factory, adding nothing.
 */
package lanrovex

import app.quanedex.QuaneDexStoreFactory
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore

object QuaneDexStoreCreator {
    fun createStore(factory: QuaneDexStoreFactory): QuaneDexStore {
        return factory.create()
    }
}
