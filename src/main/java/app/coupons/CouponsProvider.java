package app.coupons;

/**
 * Hands out the screen's provider; app.di2.BaseJuliet implements it.
 */
public interface CouponsProvider {
    javax.inject.Provider<?> getScreen();
}
