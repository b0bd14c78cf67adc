package app.purchases.dallevex;

import dallevex.ComponentBuilder;

import ru.caldefen.domain.feature.dallevex.store.DalleVexStore;

import di.Provider;
import factory.StoreFactory;

public final class DalleVexStoreFactory implements Provider {

    /**
     * Builds the store through the module's provider, so a fresh store is created per call from
     * the given builder.
     */
    public static DalleVexStore createDalleVexStore(ComponentBuilder builder) {
        return StoreFactory.create(DalleVexModule.INSTANCE.provideStore(builder));
    }
}
