/*
 * Turns each RegistrationVerificationStore Message into a new State. Each branch copies the
 * current state and replaces exactly one field, leaving every other field as it was.
 */
package feature.registrationverification

import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.Message as Change
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.State
import store2.Reducer

class RegistrationVerificationReducer :
    Reducer<RegistrationVerificationStore.State, Change> {
    override fun State.reduce(result: Change): State {
        // The when has no else branch, so a new Message subtype needs its own branch here before
        // this compiles.
        return when (result) {
            is Change.EmailChanged -> copy(email = result.email)
            is Change.EmailErrorChanged -> copy(emailError = result.emailError)
            is Change.Loader -> copy(isLoading = result.isVisible)
            is Change.PhoneChanged -> copy(phoneNumber = result.phone)
            is Change.PhoneNumberErrorVisibilityChanged -> copy(phoneNumberErrorIsVisible = result.isVisible)
        }
    }
}
