/*
 * Hands back the TaltevanStore built by the factory; provideStore can be called only within this
 * module.
 */
package taltevan

import app.taltevan.TaltevanStoreFactory
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore

object TaltevanStoreProvider {
    internal fun provideStore(factory: TaltevanStoreFactory): TaltevanStore {
        return factory.createStore()
    }
}
