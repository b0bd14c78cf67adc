/*
 * Gets a SplashStore from the given factory's createStore, adding nothing else.
 */
package app.splash

import ru.caldefen.domain.feature.splash.store.SplashStore
import splash.executor.SplashStoreFactory

object SplashStoreProvider {
    fun createStore(factory: SplashStoreFactory): SplashStore {
        return factory.createStore()
    }
}
