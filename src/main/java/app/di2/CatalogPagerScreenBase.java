/*
 * Combines GeneratedComponent with the catalog pager component and entry point, and all its
 * methods come from them.
 */
package app.di2;

import app.catalog.pager.CatalogPagerComponent;
import catalogpager.CatalogPagerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CatalogPagerScreenBase implements GeneratedComponent, CatalogPagerComponent, CatalogPagerEntryPoint {
}
