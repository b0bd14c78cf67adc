/*
 * Supplies a ShopSelectStore by asking the passed ShopSelectComponent to create one; the provider
 * object holds no state.
 */
package shopselect

import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore
import app.shopselect.ShopSelectComponent

public object ShopSelectStoreProvider {
    public fun provideStore(factory: ShopSelectComponent): ShopSelectStore {
        val store: ShopSelectStore = factory.createStore()
        return store
    }
}
