/*
 * Returns the IAmTokenProvider created by the speech module's no-argument provideIAmTokenProvider.
 * A null result is rejected with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class TokenProviderProvider implements ProviderFactory
{
    public static com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider provideTokenProvider(app.di.SpeechModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIAmTokenProvider());
    }
}
