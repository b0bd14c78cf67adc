package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class LanguageProvider implements Provider
{
    /**
     * Takes no arguments beyond the module. The language value comes entirely from the speech
     * module's provideLanguage and is returned through StoreFactory.create.
     */
    public static com.lorvato.aimybox.speechkit.yandex.cloud.Language provideLanguage(app.di.SpeechModule instance) {
        return StoreFactory.create(instance.provideLanguage());
    }
}
