package harvest;

/**
 * Hands out the screen's provider; app.di2.BaseHarvest implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getProvider();
}
