/*
 * Hands out a javax.inject Provider of ShopsBinder rather than a binder instance.
 */
package app.shops

import javax.inject.Provider

interface ShopsEffectsProvider {
    fun effects(): Provider<ShopsBinder>
}
