/*
 * Gets a ShopDetailsDialogStore from a ShopDetailsDialogComponent by calling its createStore.
 * Nothing is cached here, so each call asks the component again.
 */
package shopdetails

import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore
import shopdetails.dialog.ShopDetailsDialogComponent

object ShopDetailsStoreProvider {

    fun createStore(factory: ShopDetailsDialogComponent): ShopDetailsDialogStore {
        return factory.createStore()
    }

}
