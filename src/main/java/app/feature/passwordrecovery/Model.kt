/*
 * Holds the password recovery screen's state, which PasswordRecoveryView renders into its inputs,
 * error labels and loading overlay.
 */
package app.feature.passwordrecovery

import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore

/**
 * Every field has an empty or no-error default, so Model() describes a blank, idle screen.
 */
data class Model(
    val phone: String = "",
    val smsCode: String = "",
    val newPassword: String = "",
    val repeatedNewPassword: String = "",
    val smsCodeError: Boolean = false,
    val newPasswordError: PasswordRecoveryStore.State.FieldError = PasswordRecoveryStore.State.FieldError.NONE,
    val repeatedPasswordError: PasswordRecoveryStore.State.FieldError = PasswordRecoveryStore.State.FieldError.NONE,
    val isLoading: Boolean = false,
    val areFieldsChangedAfterInit: Boolean = false,
)
