package app.lannetix

import app.lannetix.store.LanneTixStoreFactory
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore

/**
 * Builds the prize raffle store from the given factory; holds no state.
 */
object LanneTixStoreProvider {

    /**
     * Each call returns the store made by factory.create().
     */
    fun createStore(factory: LanneTixStoreFactory): LanneTixStore {
        return factory.create()
    }

}
