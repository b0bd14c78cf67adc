/*
 * Builds a ShopsStore by delegating to the supplied ShopsStoreFactory's create, keeping no state.
 */
package app.feature.shops

import ru.caldefen.domain.feature.shops.store.ShopsStore
import shops.reducer.ShopsStoreFactory

object ShopsStoreProvider {

    fun provide(
        factory: ShopsStoreFactory
    ): ShopsStore {
        return factory.create()
    }
}
