/*
 * Supplies CatalogBinder instances through an injectable Provider held in binder.
 */
package productlist.ui

import javax.inject.Provider

interface BinderProvider {
    val binder: Provider<CatalogBinder>
}
