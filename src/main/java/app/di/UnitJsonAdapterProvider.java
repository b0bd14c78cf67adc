/*
 * Builds the UnitJsonAdapter from the auth callback through the moshi module's
 * provideUnitJsonAdapter. The returned adapter must be non-null, or NullPointerException is
 * thrown.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class UnitJsonAdapterProvider implements ProviderFactory
{
    public static ru.caldefen.data.remote.typeadapters.UnitJsonAdapter provideUnitJsonAdapter(app.di.MoshiModule instance, app.sync.AuthCallback callback) {
        return Preconditions.checkNotNullFromProvides(instance.provideUnitJsonAdapter(callback));
    }
}
