package app.tracking2;

import app.trackingorder.TrackingOrderStoreProvider;

import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore;

import di.Provider;
import factory.StoreFactory;

public final class TrackingOrderStoreFactory implements Provider {

    /**
     * Passes the tracking provider to the module, and StoreFactory wraps the resulting store.
     */
    public static TrackingOrderStore createTrackingOrderStore(TrackingOrderStoreProvider builder) {
        return StoreFactory.create(TrackingOrderModule.INSTANCE.provideStore(builder));
    }
}
