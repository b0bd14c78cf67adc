/*
 * Returns the registration store built by the given factory, which is imported under the alias
 * RegistrationStoreFactory.
 */
package app.registration2

import app.registration3.RegistrationStoreProvider as RegistrationStoreFactory
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore

object RegistrationStoreProvider {

    fun createStore(
        factory: RegistrationStoreFactory
    ): RegistrationStore {

        return factory.createStore()
    }
}
