/*
 * Builds the delete-account store by passing the call straight to the supplied factory.
 */
package feature.deleteaccount.di

import app.deleteaccount.DeleteAccountStoreFactory
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore

object DeleteAccountStoreProvider {
    fun createStore(factory: DeleteAccountStoreFactory): DeleteAccountStore {
        return factory.create()
    }
}
