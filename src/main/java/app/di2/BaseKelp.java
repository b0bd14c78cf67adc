package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchasedetail.PurchaseDetailMarker;
import purchasedetail.PurchaseDetailProvider;

/**
 * Component surface for purchase details; contributes nothing beyond its interfaces.
 */
abstract public class BaseKelp implements GeneratedComponent, PurchaseDetailMarker, PurchaseDetailProvider {
}
