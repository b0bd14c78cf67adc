/*
 * Passes favorites changes on to registered listeners. Callers register a FavoritesListener, and
 * each notify call hands its arguments, in the same call, to every listener in the order the
 * listeners were added.
 */
package app.favorites.ui

import app.order.ui.ProductUiModel

class FavoritesChangeDispatcher {

    /**
     * This is a plain list, so a listener added twice is notified twice, and removeListener drops
     * only one copy.
     */
    private val listeners: MutableList<FavoritesListener> = mutableListOf()

    fun notifyProductChanged(product: ProductUiModel, isFavorite: Boolean) {
        listeners.forEach {
            it.onProductChanged(product, isFavorite)
        }
    }

    fun addListener(listener: FavoritesListener) = listeners.add(listener)

    fun removeListener(listener: FavoritesListener) = listeners.remove(listener)

    fun notifyProductIdChanged(productId: String, isFavorite: Boolean, isAvailable: Boolean) {
        listeners.forEach {
            it.onProductIdChanged(productId, isFavorite, isAvailable)
        }
    }

    interface FavoritesListener {
        fun onProductIdChanged(productId: String, isFavorite: Boolean, isAvailable: Boolean)
        fun onProductChanged(product: ProductUiModel, isFavorite: Boolean)
    }
}
