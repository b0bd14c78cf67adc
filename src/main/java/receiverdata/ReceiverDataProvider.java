package receiverdata;

/**
 * Hands out the screen's provider; app.di2.BaseOpal implements it.
 */
public interface ReceiverDataProvider {
    javax.inject.Provider<?> getScreen();
}
