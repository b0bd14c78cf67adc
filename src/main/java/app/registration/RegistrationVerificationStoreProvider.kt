package app.registration

import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import feature.registrationverification.RegistrationVerificationStoreFactory

object RegistrationVerificationStoreProvider {
    /**
     * Provide Store instance from RegistrationVerificationStoreFactory
     *
     * @param factory RegistrationVerificationStoreFactory instance
     * @return RegistrationVerificationStore
     */
    fun provideStore(factory: RegistrationVerificationStoreFactory): RegistrationVerificationStore {
        // Each call asks the factory for a store; nothing is cached here.
        return factory.createStore()
    }
}
