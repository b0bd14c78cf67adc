/*
 * Creates the prime favourite-categories store from the feature object by delegating to the
 * provider singleton.
 */
package app.purchases.favoritecategories;

import app.prime.favoritecategories.PrimeFavoriteCategoriesFeature;

import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore;

import dagger.internal.Preconditions;

public final class PrimeFavoriteCategoriesStoreFactory {

    public static PrimeFavoriteCategoriesStore createPrimeFavoriteCategoriesStore(PrimeFavoriteCategoriesFeature builder) {
        // Dagger's check turns a null store from the provider into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(PrimeFavoriteCategoriesStoreProvider.INSTANCE.createStore(builder));
    }
}
