package app.di;

import android.content.Context;

import app.api2.CityStore;
import app.sync.AuthCallback;

public final class ContextDependencyProvider implements td.iobyxmoadg_2 {
    /**
     * Stateless and static; it forwards both arguments unchanged and builds nothing itself, so any
     * construction change belongs in RepositoryModule.
     */
    public static CityStore provide(RepositoryModule module, Context context, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideStorage(context, authCallback));
    }
}
