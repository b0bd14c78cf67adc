/*
 * Supplies the TelteRenStore by handing the factory to TelteRenStoreProvider.INSTANCE and
 * returning the store it creates.
 */
package app.telteren;

import dagger.internal.Preconditions;

import ru.caldefen.domain.feature.telteren.store.TelteRenStore;

import app.miridor.TelteRenStoreFactory;

public final class TelteRenStoreModule {
    public static TelteRenStore provideTelteRenStore(
            TelteRenStoreFactory storeFactory
    ) {
        // checkNotNullFromProvides throws a NullPointerException if createStore returns null, so
        // callers never receive a null store.
        return Preconditions.checkNotNullFromProvides(TelteRenStoreProvider.INSTANCE.createStore(storeFactory));
    }
}
