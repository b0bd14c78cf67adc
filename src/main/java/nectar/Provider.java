package nectar;

/**
 * Hands out the screen's provider; app.di2.BaseNectar implements it.
 */
public interface Provider {
    javax.inject.Provider<?> provideState();
}
