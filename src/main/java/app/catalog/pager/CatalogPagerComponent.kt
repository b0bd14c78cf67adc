/*
 * Empty interface naming the catalog pager's dependency component type.
 */
package app.catalog.pager

interface CatalogPagerComponent
