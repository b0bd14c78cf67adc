/*
 * Returns the TaldaDex store built by the supplied factory's createStore method.
 */
package taldadex

import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore

object TaldaDexStoreModule {
    fun create(
        factory: mirerix.TaldaDexStoreFactory,
    ): TaldaDexStore {
        return factory.createStore()
    }
}
