/*
 * Builds an IxleVelStore by delegating entirely to the createStore method of the given
 * ZalmeLiaStoreProvider.
 */
package ixlevel

import app.zalmelia.ZalmeLiaStoreProvider
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore

object IxleVelStoreProvider {

    fun createStore(factory: ZalmeLiaStoreProvider): IxleVelStore =
        factory.createStore()
}
