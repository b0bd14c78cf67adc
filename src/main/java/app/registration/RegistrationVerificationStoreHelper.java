/*
 * Supplies the registration verification store to dependency injection by delegating to the
 * provider object and failing fast if it returns null.
 */
package app.registration;

import feature.registrationverification.RegistrationVerificationStoreFactory;

import dagger.internal.Preconditions;

import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore;

public final class RegistrationVerificationStoreHelper {
    /**
     * Returns the store from RegistrationVerificationStoreProvider, checked to be non-null.
     */
    public static RegistrationVerificationStore provideStore(RegistrationVerificationStoreFactory factory) {
        return Preconditions.checkNotNullFromProvides(RegistrationVerificationStoreProvider.INSTANCE.provideStore(factory));
    }
}
