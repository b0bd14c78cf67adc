package content;

/**
 * Hands out the screen's provider; app.di2.BaseEcho implements it.
 */
public interface ContentProvider {
    javax.inject.Provider<?> historyProvider();
}
