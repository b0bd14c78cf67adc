/*
 * Defines the contract of a store for a phone-number authorization screen. Action values come from
 * the screen, Input values each describe one change to the loader, phone number, error flags or
 * checkbox, State holds what the screen shows, and Effect values are one-off commands such as
 * navigation or error handling. State implements Parcelable by hand so it can be written to and
 * rebuilt from a Parcel. Both navigation effects carry the phone number and waitingResult onward.
 */
package ru.caldefen.domain.feature.auth.authorization.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

interface AuthorizationStore :
    Store<AuthorizationStore.Action, AuthorizationStore.State, AuthorizationStore.Effect> {

    sealed class Action {
        data class OnPhoneNumberChanged(val phoneNumber: String) : Action()
        data class OnCheckboxChanged(val isChecked: Boolean) : Action()
        object OnLoginClicked : Action()
        object OnRegisterClicked : Action()
        object OnAgreementLinkClicked : Action()
        object OnBackClicked : Action()
        object OnScreenShown : Action()
    }

    // Stateless singleton with no members.
    object Defaults

    sealed class Input {
        data class Loader(val isVisible: Boolean) : Input()
        data class PhoneNumberChanged(val phoneNumber: String) : Input()
        data class PhoneNumberErrorChanged(val needShowError: Boolean) : Input()
        data class AgreementErrorChanged(val needShowError: Boolean) : Input()
        data class CheckboxChanged(val isChecked: Boolean) : Input()
    }

    /**
     * waitingResult has no default, so every construction must pass it, even if only null.
     */
    data class State(
        val phoneNumberErrorIsVisible: Boolean = false,
        val agreementErrorIsVisible: Boolean = false,
        val phoneNumber: String = "",
        val agreementIsChecked: Boolean = false,
        val waitingResult: AuthorizationFlowResult?,
        val isLoading: Boolean = false,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order that createFromParcel reads back identically, so
         * adding or reordering a field must change both methods. Booleans travel as ints, true as
         * 1 and false as 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (phoneNumberErrorIsVisible) 1 else 0)
            out.writeInt(if (agreementErrorIsVisible) 1 else 0)
            out.writeString(phoneNumber)
            out.writeInt(if (agreementIsChecked) 1 else 0)
            out.writeParcelable(waitingResult, flags)
            out.writeInt(if (isLoading) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }

        class StateCreator : Parcelable.Creator<State> {
            /**
             * Any nonzero int reads back as true. The non-null assertion on phoneNumber holds
             * because writeToParcel always writes a non-null string, while waitingResult may come
             * back null.
             */
            override fun createFromParcel(parcel: Parcel): State = State(
                phoneNumberErrorIsVisible = parcel.readInt() != 0,
                agreementErrorIsVisible = parcel.readInt() != 0,
                phoneNumber = parcel.readString()!!,
                agreementIsChecked = parcel.readInt() != 0,
                waitingResult = parcel.readParcelable(State::class.java.classLoader),
                isLoading = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Effect {
        data class ShowMelveNexScreen(
            val phoneNumber: String,
            val waitingResult: AuthorizationFlowResult?
        ) : Effect()
        data class NavigateToRegistrationScreen(
            val phoneNumber: String,
            val waitingResult: AuthorizationFlowResult?
        ) : Effect()

        object DismissDialog : Effect()
        object OpenAgreement : Effect()
        object NavigateBack : Effect()
        data class ProcessError(
            val error: Throwable
        ) : Effect()
    }
}
