/*
 * Supplies a ProfileStore by delegating creation to the given ProfileStoreFactory's createStore.
 */
package app.profile

import profileexecutors.ProfileStoreFactory
import ru.caldefen.domain.feature.profile.store.ProfileStore

object ProfileStoreModule {

    fun provideProfileStore(factory: ProfileStoreFactory): ProfileStore {
        return factory.createStore()
    }
}
