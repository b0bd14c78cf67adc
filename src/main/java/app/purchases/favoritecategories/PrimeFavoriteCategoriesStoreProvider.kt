/*
 * Forwards store creation to the given feature and returns whatever its createStore builds,
 * keeping no reference or cache of its own.
 */
package app.purchases.favoritecategories

import app.prime.favoritecategories.PrimeFavoriteCategoriesFeature
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore

object PrimeFavoriteCategoriesStoreProvider {
    fun createStore(factory: PrimeFavoriteCategoriesFeature): PrimeFavoriteCategoriesStore {
        return factory.createStore()
    }
}
