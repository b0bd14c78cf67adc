package drift;

/**
 * Hands out the screen's provider; app.di2.BaseDrift implements it.
 */
public interface Provider {
    javax.inject.Provider<?> viewModelProvider();
}
