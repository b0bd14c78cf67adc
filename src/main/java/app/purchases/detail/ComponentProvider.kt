/*
 * Hands out the details binder as a javax.inject Provider, fetched via get.
 */
package app.purchases.detail

import javax.inject.Provider

interface ComponentProvider {
    fun provideComponent(): Provider<PurchasesListDetailsBinder>
}
