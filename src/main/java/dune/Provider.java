package dune;

/**
 * Hands out the screen's provider; app.di2.BaseDune implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getViewModelProvider();
}
