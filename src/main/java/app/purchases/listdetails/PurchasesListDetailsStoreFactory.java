/*
 * Passes the imported provider to this package's provider singleton and returns a non-null store.
 */
package app.purchases.listdetails;

import app.purchaselist.details.PurchasesListDetailsStoreProvider;

import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore;

import dagger.internal.Preconditions;

public final class PurchasesListDetailsStoreFactory {

    public static PurchasesListDetailsStore createPurchasesListDetailsStore(PurchasesListDetailsStoreProvider builder) {
        // This package's same-named provider is distinct from the imported parameter type, hence
        // the full name.
        return Preconditions.checkNotNullFromProvides(app.purchases.listdetails.PurchasesListDetailsStoreProvider.INSTANCE.createStore(builder));
    }
}
