package zulu;

/**
 * Hands out the screen's provider; app.di2.BaseZulu implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getComponentProvider();
}
