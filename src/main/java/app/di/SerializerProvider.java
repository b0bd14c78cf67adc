/*
 * Supplies UserApi through NetworkModule.provideReviewApiService using the given Retrofit; a null
 * module result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.UserApi;

public final class SerializerProvider implements ProviderFactory {
    public static UserApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideReviewApiService(retrofit));
    }
}
