/*
 * Declares access to ShopSelectBinder through a javax.inject provider, resolved via get().
 */
package app.pickup

import javax.inject.Provider

interface HasPickupStore {
    val store: Provider<ShopSelectBinder>
}
