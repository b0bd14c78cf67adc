package app.di2;

import catalogpager.CatalogPagerComponent;
import catalogpager.CatalogPagerEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the catalog pager component and entry point.
 */
public abstract class CatalogPagerScreenBase implements ComponentInjector, CatalogPagerComponent, CatalogPagerEntryPoint {
}
