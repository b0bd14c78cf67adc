package purchasedetail;

/**
 * Tags the component surface app.di2.BaseKelp; it declares nothing.
 */
public interface PurchaseDetailMarker {
}
