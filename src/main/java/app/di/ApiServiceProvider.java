package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ApiServiceProvider implements Provider
{
    /**
     * The reader, entry store, callback and Moshi instance go to the remote config method in this
     * order. The resulting service then feeds the feature flags provider.
     */
    public static app.api2.ApiService provideApiService(app.di.RepositoryModule instance, app.storage.api.KeyedValueReader reader, app.entries.EntryStore store, app.sync.AuthCallback callback, com.squareup.moshi.Moshi moshi) {
        return StoreFactory.create(instance.provideRemoteConfigRepository(reader, store, callback, moshi));
    }
}
