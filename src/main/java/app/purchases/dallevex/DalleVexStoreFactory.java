/*
 * Passes the ComponentBuilder to the DalleVex provider singleton and returns its store, throwing
 * NullPointerException rather than ever returning null.
 */
package app.purchases.dallevex;

import app.dallevex.ComponentBuilder;

import ru.caldefen.domain.feature.dallevex.store.DalleVexStore;

import dagger.internal.Preconditions;

public final class DalleVexStoreFactory {

    public static DalleVexStore createDalleVexStore(ComponentBuilder builder) {
        return Preconditions.checkNotNullFromProvides(DalleVexStoreProvider.INSTANCE.createStore(builder));
    }
}
