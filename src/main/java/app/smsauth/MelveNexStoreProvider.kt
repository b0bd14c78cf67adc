/*
 * Gives callers one fixed entry point that delegates MelveNexStore creation to the supplied
 * factory.
 */
package app.smsauth

import app.melvenex.executors.MelveNexStoreFactory
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore

object MelveNexStoreProvider {
    fun createMelveNexStore(factory: MelveNexStoreFactory): MelveNexStore {
        return factory.createStore()
    }
}
