package fjord;

/**
 * Hands out the screen's provider; app.di2.BaseFjord implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getProvider();
}
