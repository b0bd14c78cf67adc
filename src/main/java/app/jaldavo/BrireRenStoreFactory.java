package app.jaldavo;

import ru.caldefen.domain.feature.brireren.store.BrireRenStore;

import di.Provider;
import factory.StoreFactory;

public final class BrireRenStoreFactory implements Provider {

    /**
     * Takes the fully qualified payment factory type, which differs from this same-named class.
     */
    public static BrireRenStore createBrireRenStore(brireren.BrireRenStoreFactory builder) {
        return StoreFactory.create(BrireRenModule.INSTANCE.provideStore(builder));
    }
}
