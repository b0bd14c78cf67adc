/*
 * Marker type with no members, returned by PasswordRecoveryVerificationBuilder.build.
 */
package app.passwordrecovery.verification2

public interface PasswordRecoveryVerificationComponent
