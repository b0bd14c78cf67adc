/*
 * Supplies the BraroTixApi binding from the injected Retrofit via
 * NetworkModule.provideHelpApiService, failing with NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.BraroTixApi;

public final class BraroTixApiProvider implements ProviderFactory {
    public static BraroTixApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideHelpApiService(retrofit));
    }
}
