package purchasehistory;

/**
 * Tags the component surface app.di2.BaseQuebec; it declares nothing.
 */
public interface PurchaseHistoryMarker {
}
