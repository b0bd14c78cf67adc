package textpopup;

/**
 * Hands out the screen's provider; app.di2.BaseSierra implements it.
 */
public interface TextPopupProvider {
    javax.inject.Provider<?> getProvider();
}
