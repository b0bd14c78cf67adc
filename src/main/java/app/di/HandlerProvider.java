package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PushApi;

/**
 * Supplies the push API (PushApi) from NetworkModule.provideNotificationApiService, using the given
 * retrofit instance.
 */
public final class HandlerProvider implements ProviderFactory {
    public static PushApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideNotificationApiService(retrofit));
    }
}
