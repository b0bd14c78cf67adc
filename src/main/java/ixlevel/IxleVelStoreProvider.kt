package ixlevel

import app.zalmelia.ComponentBuilder
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore

object IxleVelStoreProvider {

    /**
     * The store comes from the given builder; this object holds no state.
     */
    fun createStore(factory: ComponentBuilder): IxleVelStore =
        factory.create()
}
