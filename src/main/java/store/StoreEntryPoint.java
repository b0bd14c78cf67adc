package store;

/**
 * Tags the component surface app.di2.StoreScreenBase; it declares nothing.
 */
public interface StoreEntryPoint {
}
