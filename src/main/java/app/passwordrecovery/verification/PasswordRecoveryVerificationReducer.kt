/*
 * Applies password recovery verification updates by copying the state and replacing only the field
 * that update carries: the phone number, the loading flag or the phone error flag. Everything
 * else, such as result, stays unchanged.
 */
package app.passwordrecovery.verification

import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore
import store2.Reducer

internal class PasswordRecoveryVerificationReducer :
    Reducer<PasswordRecoveryVerificationStore.State, PasswordRecoveryVerificationStore.Update> {
    override fun PasswordRecoveryVerificationStore.State.reduce(
        result: PasswordRecoveryVerificationStore.Update
    ): PasswordRecoveryVerificationStore.State =
        when (result) {
            is PasswordRecoveryVerificationStore.Update.InfoUpdated -> copy(phoneNumber = result.phone)
            is PasswordRecoveryVerificationStore.Update.Loader -> copy(isLoading = result.isVisible)
            is PasswordRecoveryVerificationStore.Update.PhoneError -> copy(havePhoneNumberError = result.havePhoneNumberError)
        }
}
