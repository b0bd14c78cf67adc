package app.purchases.favoritecategories;

import app.prime.favoritecategories.PrimeFavoriteCategoriesFeature;

import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore;

import di.Provider;
import factory.StoreFactory;

public final class PrimeFavoriteCategoriesStoreFactory implements Provider {

    /**
     * Each call passes the feature to the module provider and wraps the result with StoreFactory,
     * yielding a new store instance.
     */
    public static PrimeFavoriteCategoriesStore createPrimeFavoriteCategoriesStore(PrimeFavoriteCategoriesFeature builder) {
        return StoreFactory.create(PrimeFavoriteCategoriesModule.INSTANCE.provideStore(builder));
    }
}
