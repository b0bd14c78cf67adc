package purchasedetail;

/**
 * Hands out the screen's provider; app.di2.BaseKelp implements it.
 */
public interface PurchaseDetailProvider {
    javax.inject.Provider<?> detailsProvider();
}
