package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class SessionStorageProvider implements Provider
{
    /**
     * No inputs beyond the repository module. The session storage is whatever the module's default
     * cache method yields.
     */
    public static app.api2.SessionStorage provideSessionStorage(app.di.RepositoryModule instance) {
        return StoreFactory.create(instance.provideDefaultCache());
    }
}
