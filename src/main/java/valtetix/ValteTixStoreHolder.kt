/*
 * Returns the ValteTixStore built by the given WebViewStoreFactory and adds no state.
 */
package valtetix

import ru.caldefen.domain.feature.valtetix.store.ValteTixStore
import valtetix.impl.WebViewStoreFactory

object ValteTixStoreHolder {

    fun createStore(factory: WebViewStoreFactory): ValteTixStore {
        return factory.createStore()
    }
}
