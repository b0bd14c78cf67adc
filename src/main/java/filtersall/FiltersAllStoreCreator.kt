/*
 * Builds a FiltersAllStore by calling create on the given factory, adding nothing.
 */
package filtersall

import filtersall.store.impl.FiltersAllStoreFactory
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore

object FiltersAllStoreCreator {
    fun createStore(factory: FiltersAllStoreFactory): FiltersAllStore {
        return factory.create()
    }
}
