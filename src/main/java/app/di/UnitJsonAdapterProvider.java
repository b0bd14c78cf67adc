package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class UnitJsonAdapterProvider implements Provider
{
    /**
     * The Moshi module builds the adapter from the callback. Note that the Moshi provider later
     * takes this adapter as its first argument.
     */
    public static ru.caldefen.data.remote.typeadapters.UnitJsonAdapter provideUnitJsonAdapter(app.di.MoshiModule instance, app.sync.AuthCallback callback) {
        return StoreFactory.create(instance.provideUnitJsonAdapter(callback));
    }
}
