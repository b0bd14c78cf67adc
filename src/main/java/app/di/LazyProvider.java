package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class LazyProvider implements Provider
{
    /**
     * Module-only input. The distance calculator typed on DistanceMetre is whatever the module's
     * provideRetryPolicy returns.
     */
    public static app.calculation.DistanceCalculator<app.distance.DistanceMetre> provideLazy(app.di.DependencyModule instance) {
        return StoreFactory.create(instance.provideRetryPolicy());
    }
}
