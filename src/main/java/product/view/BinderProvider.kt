/*
 * Declares a source of ProductBinder instances, handed out through a javax.inject Provider.
 */
package product.view

import javax.inject.Provider

interface BinderProvider {
    fun provideBinder(): Provider<ProductBinder>
}
