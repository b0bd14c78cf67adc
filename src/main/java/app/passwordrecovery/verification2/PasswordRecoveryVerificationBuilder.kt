/*
 * Contract for producing a PasswordRecoveryVerificationComponent, where withArgs returns a builder
 * so it can be chained before build.
 */
package app.passwordrecovery.verification2

import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs

public interface PasswordRecoveryVerificationBuilder {

    public fun build(): PasswordRecoveryVerificationComponent

    public fun withArgs(args: PasswordRecoveryVerificationArgs): PasswordRecoveryVerificationBuilder
}
