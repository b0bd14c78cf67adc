package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class SpeechToTextProvider implements Provider
{
    /**
     * Token provider, language and config must be given in this order. They match the three
     * dedicated speech providers, which supply each value separately.
     */
    public static com.lorvato.aimybox.speechtotext.SpeechToText provideSpeechToText(app.di.SpeechModule instance, com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider provider, com.lorvato.aimybox.speechkit.yandex.cloud.Language language, com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText.Config config) {
        return StoreFactory.create(instance.provideSpeechToText(provider, language, config));
    }
}
