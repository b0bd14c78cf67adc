/*
 * Supplies PromotionApi through NetworkModule.provideMediaApiService using the given Retrofit; a
 * null module result throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PromotionApi;

public final class FormatterProvider implements ProviderFactory {
    public static PromotionApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideMediaApiService(retrofit));
    }
}
