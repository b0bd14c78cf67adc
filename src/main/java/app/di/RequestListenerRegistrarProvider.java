package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class RequestListenerRegistrarProvider implements Provider
{
    /**
     * No inputs beyond the module. The registrar is the value from the module's default data
     * store, passed through StoreFactory.create.
     */
    public static app.api2.RequestListenerRegistrar provideRequestListenerRegistrar(app.di.RepositoryModule instance) {
        return StoreFactory.create(instance.provideDefaultDataStore());
    }
}
