/*
 * Produces an ApiService by forwarding the reader, remote config mapper, auth callback and Moshi,
 * in that order, to the repository module's provideRemoteConfigRepository. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ApiServiceProvider implements ProviderFactory
{
    public static app.api2.ApiService provideApiService(app.di.RepositoryModule instance, app.storage.api.KeyedValueReader reader, app.remote.mapper.RemoteConfigMapper store, app.sync.AuthCallback callback, com.squareup.moshi.Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(reader, store, callback, moshi));
    }
}
