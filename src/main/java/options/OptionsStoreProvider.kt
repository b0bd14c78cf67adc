/*
 * Builds an OptionsStore by returning the result of the factory's create.
 */
package options

import app.options.OptionsStoreFactory
import ru.caldefen.domain.feature.options.store.OptionsStore

object OptionsStoreProvider {
    fun createStore(factory: OptionsStoreFactory): OptionsStore {
        return factory.create()
    }
}
