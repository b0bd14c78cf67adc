package app.di;

import app.environment2.GetBooleanFlagUseCase;

/**
 * Supplies a GetBooleanFlagUseCase from NetworkModule.provideTokenStore.
 */
public final class StorageProvider implements td.iobyxmoadg_2 {
    public static GetBooleanFlagUseCase provide(NetworkModule networkModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideTokenStore());
    }
}
