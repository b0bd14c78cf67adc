/*
 * Gets the AppDatabase from the database module's provideAppDatabase for the given Context. A null
 * return throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class AppDatabaseProvider implements ProviderFactory
{
    public static app.storage.AppDatabase provideAppDatabase(app.di.DatabaseModule instance, android.content.Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
    }
}
