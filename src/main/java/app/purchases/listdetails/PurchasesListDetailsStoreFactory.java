package app.purchases.listdetails;

import app.purchaselist.details.ComponentBuilder;

import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore;

import di.Provider;
import factory.StoreFactory;

public final class PurchasesListDetailsStoreFactory implements Provider {

    /**
     * Delegates to the module provider with the details builder; StoreFactory wraps the provided
     * store before it is returned.
     */
    public static PurchasesListDetailsStore createPurchasesListDetailsStore(ComponentBuilder builder) {
        return StoreFactory.create(PurchasesListDetailsModule.INSTANCE.provideStore(builder));
    }
}
