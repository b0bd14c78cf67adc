/*
 * Supplies a GetBooleanFlagUseCase from NetworkModule.provideTokenStore, which takes no inputs; a
 * null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.environment2.GetBooleanFlagUseCase;

public final class StorageProvider implements ProviderFactory {
    public static GetBooleanFlagUseCase provide(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideTokenStore());
    }
}
