package app.purchases.dallevex

import app.dallevex.ComponentBuilder as DalleVexStoreFactory
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore

object DalleVexStoreProvider {
    /**
     * Builds a new DalleVexStore from the given factory.
     */
    fun createStore(factory: DalleVexStoreFactory): DalleVexStore {
        return factory.createStore()
    }
}
