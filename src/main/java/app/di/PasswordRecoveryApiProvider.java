/*
 * Supplies PasswordRecoveryApi from the injected Retrofit via
 * NetworkModule.provideSubscriptionApiService, throwing NullPointerException if the module returns
 * null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PasswordRecoveryApi;

public final class PasswordRecoveryApiProvider implements ProviderFactory {
    public static PasswordRecoveryApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionApiService(retrofit));
    }
}
