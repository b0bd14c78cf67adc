/*
 * Always returns the same DefaultStoreFactory object, so every caller shares one factory.
 */
package app.sdk.bridge

import store2.StoreFactory
import store.DefaultStoreFactory

/**
 * Provides the default [StoreFactory].
 */
object StoreFactoryHolder {
    fun getStoreFactory(): StoreFactory {
        return DefaultStoreFactory
    }
}
