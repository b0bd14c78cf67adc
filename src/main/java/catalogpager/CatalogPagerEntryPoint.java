package catalogpager;

/**
 * Tags the component surface app.di2.CatalogPagerScreenBase; it declares nothing.
 */
public interface CatalogPagerEntryPoint {
}
