package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import inject.ProviderFactory;

/**
 * Supplies the Gson instance from SpeechModule.provideGson; the voice assistant's converter factory
 * and request body converter are built on it.
 */
public final class GsonOptionsProvider implements ProviderFactory {
    public static Gson provide(SpeechModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }
}
