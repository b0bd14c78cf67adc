package app.prirevel;

import ru.caldefen.domain.feature.prirevel.store.PrireVelStore;

import di.Provider;
import factory.StoreFactory;

public final class PrireVelStoreFactory implements Provider {

    /**
     * The builder is the same-named factory from the prirevel package.
     */
    public static PrireVelStore createPrireVelStore(prirevel.PrireVelStoreFactory builder) {
        return StoreFactory.create(PrireVelModule.INSTANCE.provideStore(builder));
    }
}
