package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class PreferencesStoreProvider implements Provider
{
    /**
     * The user preferences go to the module's preferences store method. The return type here must
     * stay compatible with what that method yields.
     */
    public static app.sync.TokenProvider providePreferencesStore(app.di.DependencyModule instance, app.storage.api.UserPreferences preferences) {
        return StoreFactory.create(instance.providePreferencesStore(preferences));
    }
}
