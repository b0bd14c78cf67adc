package app.cart

import app.cart.executors.CartStoreFactory
import ru.caldefen.domain.feature.cart.store.CartStore

/**
 * Holds no state; each call asks the factory for a store.
 */
object CartStoreProvider {
    // Builds the cart store through the given factory.
    fun provideCartStore(factory: CartStoreFactory): CartStore = factory.create()
}
