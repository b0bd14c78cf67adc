package purchaselistdetails;

/**
 * Tags the component surface app.di2.PurchaseListDetailsScreenBase; it declares nothing.
 */
public interface PurchaseListDetailsEntryPoint {
}
