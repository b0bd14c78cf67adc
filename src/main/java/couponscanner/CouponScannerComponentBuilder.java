package couponscanner;

/**
 * Tags the component surface app.di2.PurchaseListScreenBase; it declares nothing.
 */
public interface CouponScannerComponentBuilder {
}
