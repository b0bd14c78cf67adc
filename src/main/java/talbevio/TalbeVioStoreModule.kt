/*
 * Returns the TalbeVio store built by the factory's createStore method.
 */
package talbevio

import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore

object TalbeVioStoreModule {
    fun create(factory: app.ralsatix.executor.TalbeVioStoreFactory): TalbeVioStore {
        return factory.createStore()
    }
}
