/*
 * Returns the YandexSpeechToText.Config built by the speech module's provideYandexSttConfig, which
 * takes no arguments. A null value throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class SpeechToTextConfigProvider implements ProviderFactory
{
    public static com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText.Config provide(app.di.SpeechModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideYandexSttConfig());
    }
}
