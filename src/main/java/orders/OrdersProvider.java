package orders;

/**
 * Hands out the screen's provider; app.di2.BaseMaple implements it.
 */
public interface OrdersProvider {
    javax.inject.Provider<?> getViewModelProvider();
}
