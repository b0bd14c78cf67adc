package xenon;

/**
 * Hands out the screen's provider; app.di2.BaseXenon implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getProvider();
}
