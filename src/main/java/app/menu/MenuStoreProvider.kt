/*
 * Returns the menu store built by the given factory, with nothing added.
 */
package app.menu

import app.menu.executors.MenuStoreFactory
import ru.caldefen.domain.feature.menu.store.MenuStore

internal object MenuStoreProvider {

    fun createStore(factory: MenuStoreFactory): MenuStore {
        return factory.createStore()
    }

}
