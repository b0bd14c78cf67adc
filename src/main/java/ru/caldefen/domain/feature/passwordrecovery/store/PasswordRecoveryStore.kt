/*
 * Declares the types of a password-recovery store: Event values go in, the store holds a
 * parcelable State and emits Label values for one-off effects. Change values describe single state
 * updates, such as a field value, a field error or the loader flag. The interface declares types
 * only and holds no logic.
 */
package ru.caldefen.domain.feature.passwordrecovery.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

interface PasswordRecoveryStore : Store<PasswordRecoveryStore.Event, PasswordRecoveryStore.State, PasswordRecoveryStore.Label> {

    sealed class Event {
        object OnInit : Event()

        object OnRecoverClicked : Event()

        object OnBackClicked : Event()

        data class OnSmsCodeChanged(val smsCode: String) : Event()
        /**
         * Carries the whole retrieved message text, whereas OnSmsCodeChanged carries only the code
         * itself.
         */
        data class OnSmsMessageRetrieved(val smsMessage: String) : Event()

        data class OnNewPasswordChanged(val newPassword: String) : Event()
        data class OnRepeatedPasswordChanged(val repeatedPassword: String) : Event()
    }

    /**
     * Parcelize writes every constructor property to the Parcel, so any new field must be a type
     * Parcelize can write; result has no default, so each State must be given one, possibly null.
     */
    @Parcelize
    data class State(
        val phone: String = "",

        val smsCode: String = "",
        val newPassword: String = "",
        val repeatedPassword: String = "",

        val smsCodeError: Boolean = false,
        val newPasswordError: FieldError = FieldError.NONE,
        val repeatedPasswordError: FieldError = FieldError.NONE,

        val isLoading: Boolean = false,

        val areFieldsChangedAfterInit: Boolean = false,

        val result: AuthorizationFlowResult?
    ) : Parcelable {

        enum class FieldError {
            EMPTY,
            UNEQUAL,
            NONE
        }
    }

    sealed class Change {
        /**
         * The error defaults to NONE, so creating this change with only a password carries no
         * error for that field.
         */
        data class NewPasswordChanged(
            val password: String,
            val error: State.FieldError = State.FieldError.NONE
        ) : Change()

        data class RepeatedPasswordChanged(
            val password: String,
            val error: State.FieldError = State.FieldError.NONE
        ) : Change()

        data class SmsCodeChanged(val smsCode: String) : Change()
        data class SmsCodeError(val isError: Boolean) : Change()

        data class NewPasswordError(val error: State.FieldError) : Change()
        data class RepeatedPasswordError(val error: State.FieldError) : Change()

        data class Loader(val isVisible: Boolean) : Change()

        object NoChange : Change()

        /**
         * Clears the errors of all three fields before a new check.
         */
        object ClearErrors : Change()
    }

    sealed class Label {
        data class SetSms(val smsCode: String) : Label()

        data class ProcessError(val error: Throwable) : Label()

        /**
         * The result is nullable, matching State.result.
         */
        data class RecoverPassword(val result: AuthorizationFlowResult?) : Label()

        object Closed : Label()
        object Dismissed : Label()

        object Finished : Label()
    }

    object NoOp
}
