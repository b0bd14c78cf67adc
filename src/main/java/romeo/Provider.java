package romeo;

/**
 * Hands out the screen's provider; app.di2.BaseRomeo implements it.
 */
public interface Provider {
    javax.inject.Provider<?> viewModelProvider();
}
