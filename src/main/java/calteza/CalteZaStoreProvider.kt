/*
 * Builds a CalteZaStore by delegating entirely to the given factory's createStore, keeping no
 * state.
 */
package calteza

import ru.caldefen.domain.feature.calteza.store.CalteZaStore
import app.calteza.CalteZaStoreFactory

object CalteZaStoreProvider {
    fun provideStore(factory: CalteZaStoreFactory): CalteZaStore {
        return factory.createStore()
    }
}
