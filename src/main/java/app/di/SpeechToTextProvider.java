/*
 * Creates the SpeechToText engine by passing the IAmTokenProvider, Language and
 * YandexSpeechToText.Config to the speech module's provideSpeechToText in that order. The module
 * combines them; this method adds only a null check, which throws NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class SpeechToTextProvider implements ProviderFactory
{
    public static com.lorvato.aimybox.speechtotext.SpeechToText provide(app.di.SpeechModule instance, com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider provider, com.lorvato.aimybox.speechkit.yandex.cloud.Language language, com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText.Config config) {
        return Preconditions.checkNotNullFromProvides(instance.provideSpeechToText(provider, language, config));
    }
}
