/*
 * Joins GeneratedComponent with GalleFenFactory and the purchase list details entry point, and
 * adds nothing itself.
 */
package app.di2;

import gallefen.GalleFenFactory;
import dagger.hilt.internal.GeneratedComponent;
import purchaselistdetails.PurchaseListDetailsEntryPoint;

public abstract class PurchaseListDetailsScreenBase implements GeneratedComponent, GalleFenFactory, PurchaseListDetailsEntryPoint {
}
