/*
 * Declares the contract of a store for a registration verification step with a phone number and an
 * email. The UI sends an Intent and reads State, and one-off outcomes arrive as Effect values.
 * Message values each carry a value matching one State field and are not among the Store's type
 * parameters.
 */
package ru.caldefen.domain.feature.auth.registrationverification.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import registration.RegistrationCheckResult
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

interface RegistrationVerificationStore :
    Store<RegistrationVerificationStore.Intent, RegistrationVerificationStore.State, RegistrationVerificationStore.Effect> {

    sealed class Intent {
        data class OnPhoneChanged(val phoneNumber: String) : Intent()
        data class OnEmailChanged(val email: String) : Intent()

        object SubmitClicked : Intent()
        object ResendClicked : Intent()
        object BackClicked : Intent()
        object RetryClicked : Intent()
    }

    /**
     * An empty companion gives a receiver that extension functions can be declared on.
     */
    companion object

    /**
     * State is a Parcelable data class, so it can be written to a Parcel. `result` has no default,
     * so every construction must pass it, even as null.
     */
    @Parcelize
    data class State(
        val phoneNumber: String = "",
        val email: String = "",
        val phoneNumberErrorIsVisible: Boolean = false,
        val emailError: RegistrationCheckResult = RegistrationCheckResult.NONE,
        val result: AuthorizationFlowResult?,
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Message {
        data class PhoneChanged(val phone: String) : Message()
        data class EmailChanged(val email: String) : Message()
        data class PhoneNumberErrorVisibilityChanged(val isVisible: Boolean) : Message()
        data class EmailErrorChanged(val emailError: RegistrationCheckResult) : Message()
        data class Loader(val isVisible: Boolean) : Message()

    }

    sealed class Effect {
        data class NavigateToLoginScreen(val result: AuthorizationFlowResult?) : Effect()
        data class NavigateToLoginBySmsScreen(val result: AuthorizationFlowResult?) : Effect()
        data class NavigateToRegistrationScreen(val args: RegistrationArgs) : Effect()
        object NavigateBack : Effect()
        object NavigateUp : Effect()
        object Dismiss : Effect()
        /**
         * The Throwable is passed on to whoever handles the effect.
         */
        data class ProcessError(val error: Throwable) : Effect()
        object Completed : Effect()
    }

}
