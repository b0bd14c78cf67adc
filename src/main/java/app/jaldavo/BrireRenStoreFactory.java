/*
 * Builds the BrireRen store through the shared provider singleton, failing with
 * NullPointerException when the provider returns null.
 */
package app.jaldavo;

import ru.caldefen.domain.feature.brireren.store.BrireRenStore;

import dagger.internal.Preconditions;

public final class BrireRenStoreFactory {

    public static BrireRenStore createBrireRenStore(brireren.BrireRenStoreFactory builder) {
        return Preconditions.checkNotNullFromProvides(BrireRenStoreProvider.INSTANCE.getStore(builder));
    }
}
