package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchaselist.addproduct.PurchaseListRelayProvider;

/**
 * Component surface for the add-product-to-list dialog; the fragment reads its binder provider through PurchaseListRelayProvider.
 */
abstract public class GalleFenSubcomponent implements GeneratedComponent, PurchaseListRelayProvider {
}
