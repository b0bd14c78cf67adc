/*
 * Folds each PasswordRecoveryStore.Change into a copy of the State. Edits to the SMS code or
 * either password field store the value, plus any error that comes with it, and raise
 * areFieldsChangedAfterInit. The separate error changes replace one error without touching that
 * flag. ClearErrors resets all three errors to false or NONE and leaves the flag as it is.
 */
package passwordrecovery

import store2.Reducer
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore

class PasswordRecoveryReducer : Reducer<PasswordRecoveryStore.State, PasswordRecoveryStore.Change> {
    override fun PasswordRecoveryStore.State.reduce(
        result: PasswordRecoveryStore.Change
    ): PasswordRecoveryStore.State {
        // This when is exhaustive, so a new Change subtype will not compile until it has a branch
        // here. SmsCodeChanged carries no error, so smsCodeError keeps its old value.
        return when (result) {
            is PasswordRecoveryStore.Change.Loader -> copy(isLoading = result.isVisible)
            is PasswordRecoveryStore.Change.SmsCodeChanged -> copy(
                smsCode = result.smsCode,
                areFieldsChangedAfterInit = true
            )
            is PasswordRecoveryStore.Change.NewPasswordChanged -> copy(
                newPassword = result.password,
                newPasswordError = result.error,
                areFieldsChangedAfterInit = true
            )
            is PasswordRecoveryStore.Change.RepeatedPasswordChanged -> copy(
                repeatedPassword = result.password,
                repeatedPasswordError = result.error,
                areFieldsChangedAfterInit = true
            )
            is PasswordRecoveryStore.Change.RepeatedPasswordError -> copy(
                repeatedPasswordError = result.error
            )
            is PasswordRecoveryStore.Change.NewPasswordError -> copy(
                newPasswordError = result.error
            )
            is PasswordRecoveryStore.Change.SmsCodeError -> copy(
                smsCodeError = result.isError
            )
            is PasswordRecoveryStore.Change.ClearErrors -> copy(
                smsCodeError = false,
                newPasswordError = PasswordRecoveryStore.State.FieldError.NONE,
                repeatedPasswordError = PasswordRecoveryStore.State.FieldError.NONE
            )
            // Resets the "fields changed" flag.
            is PasswordRecoveryStore.Change.NoChange -> copy(areFieldsChangedAfterInit = false)
        }
    }
}
