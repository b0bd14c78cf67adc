/*
 * Computes the next authorization screen state from each Input by copying the current state with
 * one field changed.
 */
package auth.authorization.executors

import store2.Reducer
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore

class AuthorizationReducer : Reducer<AuthorizationStore.State, AuthorizationStore.Input> {

    override fun AuthorizationStore.State.reduce(result: AuthorizationStore.Input): AuthorizationStore.State {
        // The when is the returned value, so it must cover every Input case, and each branch
        // replaces one field; for example, PhoneNumberErrorChanged(needShowError = true) only sets
        // phoneNumberErrorIsVisible to true.
        return when (result) {
            is AuthorizationStore.Input.Loader -> copy(isLoading = result.isVisible)
            is AuthorizationStore.Input.PhoneNumberChanged -> copy(phoneNumber = result.phoneNumber)
            is AuthorizationStore.Input.CheckboxChanged -> copy(agreementIsChecked = result.isChecked)
            is AuthorizationStore.Input.PhoneNumberErrorChanged -> {
                copy(phoneNumberErrorIsVisible = result.needShowError)
            }
            is AuthorizationStore.Input.AgreementErrorChanged -> {
                copy(agreementErrorIsVisible = result.needShowError)
            }
        }
    }
}
