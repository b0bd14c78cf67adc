package feature.registrationverification

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.Change
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.State

class RegistrationVerificationReducer :
    ppxfxbqfkf_2<RegistrationVerificationStore.State, Change> {
    /**
     * Each Change replaces exactly one field via copy, leaving every other field as it was; the
     * when is exhaustive, so adding a Change subtype will not compile until it is handled here.
     */
    override fun State.iobyxmoadg(result: Change): State {
        return when (result) {
            is Change.EmailChanged -> copy(email = result.value)
            is Change.EmailErrorChanged -> copy(emailError = result.value)
            is Change.LoaderVisibilityChanged -> copy(loaderVisible = result.value)
            is Change.PhoneChanged -> copy(phoneNumber = result.value)
            is Change.PhoneNumberErrorVisibilityChanged -> copy(phoneNumberErrorVisible = result.value)
        }
    }
}
