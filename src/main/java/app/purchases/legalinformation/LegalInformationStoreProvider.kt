/*
 * Returns the store built by the given factory's create call and keeps no reference to it.
 */
package app.purchases.legalinformation

import legalinformation.LegalInformationStoreFactory
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore

object LegalInformationStoreProvider {
    fun createStore(factory: LegalInformationStoreFactory): LegalInformationStore {
        return factory.create()
    }
}
