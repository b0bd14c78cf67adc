package zinc;

/**
 * Hands out the screen's provider; app.di2.BaseZinc implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getProvider();
}
