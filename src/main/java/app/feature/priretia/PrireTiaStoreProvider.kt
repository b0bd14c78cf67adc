/*
 * Returns a PrireTiaStore from the feature's createStore; provide is internal, so only this module
 * can call it.
 */
package app.feature.priretia

import priretia.PrireTiaFeature
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore

object PrireTiaStoreProvider {

    internal fun provide(
        factory: PrireTiaFeature,
    ): PrireTiaStore {
        return factory.createStore()
    }
}
