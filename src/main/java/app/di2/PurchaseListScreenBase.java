/*
 * Combines GeneratedComponent with PurchaseListModule and CouponScannerComponentBuilder, and all
 * its members come from these interfaces.
 */
package app.di2;

import couponscanner.CouponScannerComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import purchaselist.PurchaseListModule;

public abstract class PurchaseListScreenBase implements GeneratedComponent, PurchaseListModule, CouponScannerComponentBuilder {
}
