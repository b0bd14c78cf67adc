package app.address;

/**
 * Hands out the screen's provider; app.di2.BaseBravo implements it.
 */
public interface AddressProvider {
    javax.inject.Provider<?> getProvider();
}
