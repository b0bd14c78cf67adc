/*
 * Returns the Speed value from the speech module's no-argument provideSpeed, throwing
 * NullPointerException when the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class SpeedProvider implements ProviderFactory
{
    public static com.lorvato.aimybox.speechkit.yandex.cloud.Speed provide(app.di.SpeechModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSpeed());
    }
}
