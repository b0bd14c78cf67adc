/*
 * Returns the SessionStorage from the repository module's no-argument provideDefaultCache,
 * throwing NullPointerException if the module yields null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class SessionStorageProvider implements ProviderFactory
{
    public static app.api2.SessionStorage provideSessionStorage(app.di.RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultCache());
    }
}
