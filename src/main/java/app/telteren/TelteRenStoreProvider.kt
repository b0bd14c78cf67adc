/*
 * Builds a TelteRenStore by handing the work to the given factory's create call; nothing is kept
 * between calls.
 */
package app.telteren

import ru.caldefen.domain.feature.telteren.store.TelteRenStore
import app.miridor.TelteRenStoreFactory

object TelteRenStoreProvider {

    fun createStore(factory: TelteRenStoreFactory): TelteRenStore {
        return factory.create()
    }
}
