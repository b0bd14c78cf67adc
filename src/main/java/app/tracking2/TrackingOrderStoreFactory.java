/*
 * Gets the tracking-order store from this package's provider singleton, throwing
 * NullPointerException if it yields null.
 */
package app.tracking2;

import app.trackingorder.TrackingOrderStoreProvider;

import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore;

import dagger.internal.Preconditions;

public final class TrackingOrderStoreFactory {

    public static TrackingOrderStore createTrackingOrderStore(TrackingOrderStoreProvider builder) {
        // Fully qualified because the imported TrackingOrderStoreProvider is a different class.
        return Preconditions.checkNotNullFromProvides(app.tracking2.TrackingOrderStoreProvider.INSTANCE.getStore(builder));
    }
}
