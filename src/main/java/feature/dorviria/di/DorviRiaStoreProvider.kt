/*
 * Gets the DorviRia store from an OnboardingStoreFactory, returning whatever its createStore
 * yields.
 */
package feature.dorviria.di

import app.dorviria.store.OnboardingStoreFactory
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore

object DorviRiaStoreProvider {
    fun createStore(factory: OnboardingStoreFactory): DorviRiaStore {
        return factory.createStore()
    }
}
