package app.di;

import android.content.Context;

import app.storage.api.UserPreferences;
import app.sync.AuthCallback;

public final class UserPreferencesProvider implements td.iobyxmoadg_2 {
    /**
     * Takes the same pair of arguments as ContextDependencyProvider, but asks the module for a
     * different object.
     */
    public static UserPreferences provide(RepositoryModule module, Context context, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideSharedPreferencesStore(context, authCallback));
    }
}
