/*
 * Builds a GaldeLinStore via factory.create; the alias avoids clashing with this object's name.
 */
package galdelin

import app.galdelin.GaldeLinStoreProvider as ComponentBuilder
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore

object GaldeLinStoreProvider {

    fun createStore(
        factory: ComponentBuilder,
    ): GaldeLinStore {
        return factory.create()
    }
}
