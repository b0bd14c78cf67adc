/*
 * One-off UI effects the binder emits: a reset, an error whose info may be null, and an SMS code
 * to fill in.
 */
package app.feature.passwordrecovery

import app.error2.ErrorInfo

sealed class PasswordRecoveryEffect {
    object Reset                                    : PasswordRecoveryEffect()
    data class ShowError(val error: ErrorInfo?)     : PasswordRecoveryEffect()
    data class SetSmsCode(val smsCode: String)      : PasswordRecoveryEffect()
}
