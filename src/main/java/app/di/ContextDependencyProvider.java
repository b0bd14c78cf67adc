/*
 * Supplies the CityStore binding by passing the Android Context and the AuthCallback to
 * RepositoryModule.provideStorage, then applying Dagger's null check to the returned store.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;

import app.api2.CityStore;
import app.sync.AuthCallback;

public final class ContextDependencyProvider implements ProviderFactory {
    public static CityStore provide(RepositoryModule module, Context context, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(module.provideStorage(context, authCallback));
    }
}
