/*
 * Gives access to the catalog pager state through a Provider, fetched on demand.
 */
package app.catalog.pager

import javax.inject.Provider

interface CatalogPagerStateHolder {
    val state: Provider<CatalogPagerState>
}
