/*
 * Obtains a Retrofit Converter.Factory from SpeechModule.provideGsonConverterFactory, given the
 * Gson instance, and rejects a null result with Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import com.google.gson.Gson;

public final class GsonConverterFactoryProvider implements ProviderFactory {
    public static retrofit2.Converter.Factory provide(SpeechModule module, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideGsonConverterFactory(gson));
    }
}
