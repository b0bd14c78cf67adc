/*
 * Builds a BrateVikStore by handing straight off to the injected factory's create call, adding
 * nothing else.
 */
package pickupplace

import app.bratevik.store.BrateVikStoreProvider as BrateVikStoreFactory
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore

object BrateVikStoreProvider {

    fun createStore(factory: BrateVikStoreFactory): BrateVikStore {
        return factory.create()
    }
}
