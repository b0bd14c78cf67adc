package passwordrecovery

import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs

/**
 * Builds the password recovery screen's component; withArgs returns the builder so the calls chain.
 */
interface PasswordRecoveryComponentBuilder {
    fun withArgs(args: PasswordRecoveryArgs): PasswordRecoveryComponentBuilder

    fun build(): Any
}
