package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchasehistory.PurchaseHistoryMarker;
import purchasehistory.PurchaseHistoryProvider;

/**
 * Component surface for purchase history; contributes nothing beyond its interfaces.
 */
abstract public class BaseQuebec implements GeneratedComponent, PurchaseHistoryMarker, PurchaseHistoryProvider {
}
