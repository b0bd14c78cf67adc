package app.registration;

import feature.registrationverification.RegistrationVerificationStoreFactory;

import di.Provider;
import factory.StoreFactory;

import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore;

public final class RegistrationVerificationStoreProvider2 implements Provider {
    /**
     * Wraps the store from RegistrationVerificationStoreProvider with StoreFactory.create before
     * returning it.
     */
    public static RegistrationVerificationStore provideStore(RegistrationVerificationStoreFactory factory) {
        return StoreFactory.create(RegistrationVerificationStoreProvider.INSTANCE.provideStore(factory));
    }
}
