package productlist.ui

import di.Provider

interface BinderProvider {
    /**
     * Hands out the binder through a Provider, not a direct instance.
     */
    val binder: Provider<CatalogBinder>
}
