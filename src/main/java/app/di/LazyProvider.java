/*
 * Returns the DistanceCalculator over DistanceMetre produced by the dependency module's
 * provideRetryPolicy. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class LazyProvider implements ProviderFactory
{
    public static app.location4.DistanceCalculator<app.distance.DistanceMetre> provide(app.di.DependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetryPolicy());
    }
}
