package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchaselist.addproduct.PurchaseListRelayProvider;
import gallefen.GalleFenFactory;

/**
 * Component surface for the add-product-to-list dialog, returned by its builder as GalleFenFactory; the fragment reads its binder provider through PurchaseListRelayProvider.
 */
abstract public class GalleFenSubcomponent implements GeneratedComponent, PurchaseListRelayProvider, GalleFenFactory {
}
