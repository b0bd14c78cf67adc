package app.lannetix

import app.aldetro.LanneTixStoreProvider as LanneTixStoreFactory
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore

/**
 * Builds the prize raffle store from the given factory; holds no state.
 */
object LanneTixStoreProvider {

    /**
     * Each call returns the store made by factory.createStore().
     */
    fun createStore(factory: LanneTixStoreFactory): LanneTixStore {
        return factory.createStore()
    }

}
