package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class SpeechToTextConfigProvider implements Provider
{
    /**
     * Configuration comes solely from the speech module's STT config method. Callers get a fresh
     * call per request, because nothing is cached in this class.
     */
    public static com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText.Config provideSpeechToTextConfig(app.di.SpeechModule instance) {
        return StoreFactory.create(instance.provideYandexSttConfig());
    }
}
