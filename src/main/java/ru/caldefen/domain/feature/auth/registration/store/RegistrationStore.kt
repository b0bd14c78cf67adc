/*
 * Declares the contract for a phone-and-SMS registration store: the intents it accepts, the
 * parcelable screen state it exposes, the single-field state changes and the one-shot effects it
 * emits. Intent2 values carry typed input and clicks into the store. StateChange values each
 * describe one field update, so a new State is produced by copying the previous one. Effects carry
 * outputs that should not persist in state, such as navigation, errors, pickers, focus and
 * keyboard commands.
 */
package ru.caldefen.domain.feature.auth.registration.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.registration2.ValidationResult
import ru.caldefen.domain.model.payload.AuthorizationFlowResult
import store2.Store
import java.util.Date

/**
 * Type arguments are passed to Store in intent, state, effect order, so Intent2 is the input type
 * and Effect the side-channel output.
 */
interface RegistrationStore : Store<RegistrationStore.Intent2, RegistrationStore.State, RegistrationStore.Effect> {
    sealed class Intent2 {
        data class OnSmsCodeChanged(val smsCode: String) : Intent2()
        /**
         * Carries the whole received message text, unlike OnSmsCodeChanged, which carries only the
         * code.
         */
        data class OnSmsMessageRetrieved(val smsMessage: String) : Intent2()
        data class OnFirstNameChanged(val firstName: String) : Intent2()
        data class OnLastNameChanged(val lastName: String) : Intent2()
        data class OnGenderChanged(val gender: String) : Intent2()
        data class OnBirthDateChanged(val birthDate: String) : Intent2()
        /**
         * Carries a Date from the picker, while OnBirthDateChanged carries typed text; State keeps
         * the birth date only as a String.
         */
        data class OnBirthClicked(val selectedDate: Date) : Intent2()
        data class OnPasswordChanged(val newPassword: String) : Intent2()
        data class OnRepeatedPasswordChanged(val repeatedPassword: String) : Intent2()
        data class OnCardNumberChanged(val cardNumber: String) : Intent2()
        data class OnPromoChanged(val promo: String) : Intent2()
        data class OnHasPromoChecked(val isChecked: Boolean) : Intent2()
        data class OnPolicyAcceptChecked(val isChecked: Boolean) : Intent2()
        object OnResendSmsClicked : Intent2()
        object OnNextClicked : Intent2()
        object OnSubmitClicked : Intent2()
        object OnRetryClicked : Intent2()
        object OnRegisterClicked : Intent2()
        object OnBackClicked : Intent2()
        object OnPolicyLinkClicked : Intent2()
    }

    /**
     * Parcelize generates the Parcel writing and reading code, so every field type, including
     * ValidationResult and AuthorizationFlowResult, must itself be parcelable. Every field except
     * result has a default, so result must always be passed when building a State, even as null.
     * The repeated-password error is a ValidationResult rather than a Boolean, and it starts at
     * NONE.
     */
    @Parcelize
    data class State(
        val smsCode: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val gender: String = "",
        val birthDate: String = "",
        val password: String = "",
        val repeatedPassword: String = "",
        val isCardActivateNeeded: Boolean = false,
        val cardNumber: String = "",
        val isPolicyAccepted: Boolean = false,
        val taldaDex: String = "",
        val phoneNumber: String = "",
        val email: String = "",
        val smsCodeError: Boolean = false,
        val firstNameError: Boolean = false,
        val lastNameError: Boolean = false,
        val genderError: Boolean = false,
        val birthDateError: Boolean = false,
        val passwordError: Boolean = false,
        val repeatedPasswordError: ValidationResult = ValidationResult.NONE,
        val cardNumberError: Boolean = false,
        val cardNumberIsVisible: Boolean = false,
        val cardOptionsIsVisible: Boolean = false,
        val cardExistCaptionIsVisible: Boolean = false,
        val cardRegistrationCaptionIsVisible: Boolean = false,
        val passwordFieldIsVisible: Boolean = false,
        val hasPromo: Boolean = false,
        val loymaxToken: String? = null,
        val result: AuthorizationFlowResult?,
        val isLoading: Boolean = false,
    ) : Parcelable

    /**
     * No StateChange here updates phoneNumber, email, loymaxToken, result or the card option and
     * caption visibility flags.
     */
    sealed class StateChange {
        data class SmsCodeErrorChanged(val smsCodeError: Boolean) : StateChange()
        data class GenderErrorChanged(val genderError: Boolean) : StateChange()
        data class BirthDateErrorChanged(val birthDateError: Boolean) : StateChange()
        data class PasswordErrorChanged(val passwordError: Boolean) : StateChange()
        data class RepeatedPasswordErrorChanged(val repeatedPasswordError: ValidationResult) : StateChange()
        data class CardNumberErrorChanged(val cardNumberError: Boolean) : StateChange()
        data class LastNameErrorChanged(val lastNameError: Boolean) : StateChange()
        data class FirstNameErrorChanged(val firstNameError: Boolean) : StateChange()
        data class PasswordFieldVisibilityChanged(val isVisible: Boolean) : StateChange()
        data class Loader(val isVisible: Boolean) : StateChange()
        data class SmsCodeChanged(val smsCode: String) : StateChange()
        data class FirstNameChanged(val firstName: String) : StateChange()
        data class LastNameChanged(val lastName: String) : StateChange()
        data class GenderChanged(val gender: String) : StateChange()
        data class PasswordChanged(val newPassword: String) : StateChange()
        data class RepeatedPasswordChanged(val repeatedPassword: String) : StateChange()
        data class CardNumberChanged(val cardNumber: String) : StateChange()
        data class BirthDateChanged(val birthDate: String) : StateChange()
        data class PolicyAcceptChecked(val isPolicyAccepted: Boolean) : StateChange()
        /**
         * Updates card field visibility and the activation requirement in one change, so the two
         * values cannot drift apart between states.
         */
        data class CardChecked(val cardNumberIsVisible: Boolean, val isCardActivateNeeded: Boolean) : StateChange()
        /**
         * Its value is named promo, although State has no field of that name.
         */
        data class TaldaDexChanged(val promo: String) : StateChange()
        data class HasPromoChecked(val hasPromo: Boolean) : StateChange()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        object ShowSuccess : Effect()
        /**
         * Result is nullable, like State.result, so navigation can happen without a flow result.
         */
        data class NavigateToMainScreen(val email: String, val result: AuthorizationFlowResult?) : Effect()
        /**
         * The message may be null when no error text is available.
         */
        data class ShowPromoNotValid(val errorMessage: String?) : Effect()
        object ShowCardScreen : Effect()
        data class BirthDateSelected(val selectedDate: Date) : Effect()
        object HideKeyboard : Effect()
        object Idle : Effect()
        /**
         * Not a data class, so equality, hashing and text form are written by hand below. The
         * private setter means only this class can assign message.
         */
        class ShowMessage protected constructor() : Effect() {
            var message: CharSequence? = null
                private set

            /**
             * Two instances are equal when their messages are equal, including when both are null.
             * The comparison uses the CharSequence's own equals, so a String and another
             * CharSequence type holding the same text need not match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowMessage) return false

                if (message != other.message) return false

                return true
            }

            /**
             * Returns 0 for a null message, which keeps it consistent with equals.
             */
            override fun hashCode(): Int {
                return message?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "ShowMessage(message=$message)"
            }
        }

        /**
         * Pushes an SMS code to the view as a one-shot effect, separate from State.smsCode.
         */
        data class SetSmsCode(val smsCode: String) : Effect()
        object ClearFocus : Effect()
        object ShowBirthDatePicker : Effect()
    }

    /**
     * Not one of the Store's type arguments; Empty is its only case.
     */
    sealed class Marker {
        object Empty : Marker()
    }
}
