/*
 * Supplies the NotificationChannelChecker binding from the Android Context through
 * DependencyModule.provideFileCache; Dagger's null check turns a null return into
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;

import app.api2.NotificationChannelChecker;

public final class FileCacheProvider implements ProviderFactory {
    public static NotificationChannelChecker provide(DependencyModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFileCache(context));
    }
}
