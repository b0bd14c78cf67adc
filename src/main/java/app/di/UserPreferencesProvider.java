/*
 * Supplies the UserPreferences binding by giving the Context and AuthCallback to
 * RepositoryModule.provideSharedPreferencesStore, with Dagger's null check rejecting a null store.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;

import app.storage.api.UserPreferences;
import app.sync.AuthCallback;

public final class UserPreferencesProvider implements ProviderFactory {
    public static UserPreferences provide(RepositoryModule module, Context context, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferencesStore(context, authCallback));
    }
}
