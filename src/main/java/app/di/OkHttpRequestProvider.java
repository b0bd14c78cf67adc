/*
 * Builds a Retrofit instance through NetworkModule.provideRetrofit from two Converter.Factory
 * objects, the OkHttpClient and the ServerEnvironmentSelector.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.environment.ServerEnvironmentSelector;
import okhttp3.OkHttpClient;

public final class OkHttpRequestProvider implements ProviderFactory {
    /**
     * Both converter factories share one type, so only argument position separates builder from
     * builder2, and swapping them would still compile; a null result throws NullPointerException.
     */
    public static retrofit2.Retrofit provide(NetworkModule module, retrofit2.Converter.Factory builder, retrofit2.Converter.Factory builder2, OkHttpClient client, ServerEnvironmentSelector selector) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(builder, builder2, client, selector));
    }
}
