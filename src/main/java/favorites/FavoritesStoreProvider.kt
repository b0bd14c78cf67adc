/*
 * Builds a FavoritesStore by calling the given factory's createStore and returning its result.
 */
package favorites

import favorites2.FavoritesStoreFactory as FavoritesController
import ru.caldefen.domain.feature.favorites.store.FavoritesStore

object FavoritesStoreProvider {
    fun createStore(factory: FavoritesController): FavoritesStore {
        return factory.createStore()
    }
}
