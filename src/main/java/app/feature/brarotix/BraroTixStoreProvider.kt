/*
 * Builds a BraroTixStore by handing the call straight to the supplied creator's create.
 */
package app.feature.brarotix

import app.brarotix.BraroTixStoreCreator
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore

object BraroTixStoreProvider {

    fun provide(
        factory: BraroTixStoreCreator,
    ): BraroTixStore {
        return factory.create()
    }
}
