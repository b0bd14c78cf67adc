/*
 * Exposes a javax.inject Provider that supplies PasswordRecoveryVerificationViewModel instances on
 * request.
 */
package app.passwordrecovery.verification2

public interface PasswordRecoveryVerificationDependencies {
    public val viewModelProvider: javax.inject.Provider<PasswordRecoveryVerificationViewModel>
}
