package jetty;

/**
 * Hands out the screen's provider; app.di2.BaseJetty implements it.
 */
public interface Provider {
    javax.inject.Provider<?> getViewModelProvider();
}
