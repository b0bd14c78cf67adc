package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class LanguageProvider implements ProviderFactory
{
    /**
     * Takes no arguments beyond the module. The language value comes entirely from the speech
     * module's provideLanguage and is returned through Preconditions.checkNotNullFromProvides.
     */
    public static com.lorvato.aimybox.speechkit.yandex.cloud.Language provideLanguage(app.di.SpeechModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLanguage());
    }
}
