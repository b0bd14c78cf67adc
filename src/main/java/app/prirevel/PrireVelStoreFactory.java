package app.prirevel;

import ru.caldefen.domain.feature.prirevel.store.PrireVelStore;

import dagger.internal.Preconditions;

public final class PrireVelStoreFactory {

    /**
     * The builder is the same-named factory from the prirevel package.
     */
    public static PrireVelStore createPrireVelStore(prirevel.PrireVelStoreFactory builder) {
        return Preconditions.checkNotNullFromProvides(PrireVelStoreProvider.INSTANCE.getStore(builder));
    }
}
