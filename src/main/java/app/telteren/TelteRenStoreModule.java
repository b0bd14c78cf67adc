package app.telteren;

import fd.StoreFactory;

import ru.caldefen.domain.feature.telteren.store.TelteRenStore;

import app.miridor.TelteRenStoreFactory;

import td.ProviderFactory;

/**
 * Provider method; the created store must be non-null, and a null result fails here instead of
 * being handed to a dependent.
 */
public final class TelteRenStoreModule implements ProviderFactory {
    public static TelteRenStore provideTelteRenStore(
            TelteRenStoreFactory storeFactory
    ) {
        // The check runs on the store returned for the given factory, so a null from createStore
        // surfaces at provision time.
        return StoreFactory.checkNotNull(TelteRenStoreProvider.INSTANCE.createStore(storeFactory));
    }
}
