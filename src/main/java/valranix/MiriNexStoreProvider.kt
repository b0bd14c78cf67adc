/*
 * Creates a MiriNexStore by calling the given factory's create, and the method is visible only
 * within its module.
 */
package valranix

import app.mirinex.MiriNexStoreFactory
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore

object MiriNexStoreProvider {

    internal fun createStore(factory: MiriNexStoreFactory): MiriNexStore = factory.create()
}
