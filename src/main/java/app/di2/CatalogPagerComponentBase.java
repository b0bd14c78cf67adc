/*
 * Abstract Hilt component type joining CatalogPagerComponent with CatalogPagerStateHolder,
 * declaring no members beyond those interfaces.
 */
package app.di2;

import app.catalog.pager.CatalogPagerComponent;
import app.catalog.pager.CatalogPagerStateHolder;
import dagger.hilt.internal.GeneratedComponent;

abstract public class CatalogPagerComponentBase implements GeneratedComponent, CatalogPagerComponent, CatalogPagerStateHolder {
}
