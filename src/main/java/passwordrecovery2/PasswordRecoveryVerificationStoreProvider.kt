/*
 * Creates the password recovery verification store by calling create on the given factory. The
 * object holds no state, so each call returns whatever the factory produces.
 */
package passwordrecovery2

import app.passwordrecovery.verification.PasswordRecoveryVerificationStoreFactory
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore

object PasswordRecoveryVerificationStoreProvider {

    fun createStore(factory: PasswordRecoveryVerificationStoreFactory): PasswordRecoveryVerificationStore {
        return factory.create()
    }
}
