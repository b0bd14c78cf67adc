package app.di2;

import couponscanner.CouponScannerComponentBuilder;
import injection.ComponentInjector;
import purchaselist.PurchaseListModule;

/**
 * Combines the injector with the purchase list module and coupon scanner builder.
 */
public abstract class PurchaseListScreenBase implements ComponentInjector, PurchaseListModule, CouponScannerComponentBuilder {
}
