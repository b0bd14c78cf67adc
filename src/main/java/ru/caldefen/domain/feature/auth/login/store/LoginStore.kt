/*
 * Declares the login screen's store contract: UI input arrives as LoginAction values, LoginChange
 * values describe edits to field text, error flags and the loader, and LoginEffect values carry
 * one-shot outputs such as errors, messages and navigation carrying the optional
 * AuthorizationFlowResult. State is Parcelable, so writeToParcel and createFromParcel must keep
 * the same field order.
 */
package ru.caldefen.domain.feature.auth.login.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

interface LoginStore : Store<LoginStore.LoginAction, LoginStore.State, LoginStore.LoginEffect> {
    sealed class LoginEffect {
        object IdleEffect : LoginEffect()
        object DismissEffect : LoginEffect()
        data class ProcessError(val error: Throwable) : LoginEffect()
        object ResetEffect : LoginEffect()
        data class ShowMessage(val message: String) : LoginEffect()
        data class NavigateToPasswordRecovery(
            val phoneNumber: String,
            val result: AuthorizationFlowResult?
        ) : LoginEffect()

        data class BackToMain(val result: AuthorizationFlowResult?) : LoginEffect()
    }

    sealed class LoginChange {
        data class PhoneNumberChanged(val phoneNumber: String) : LoginChange()
        data class PhoneNumberErrorChanged(val needShowError: Boolean) : LoginChange()
        data class PasswordChanged(val password: String) : LoginChange()
        data class PasswordErrorChanged(val needShowError: Boolean) : LoginChange()
        data class Loader(val isVisible: Boolean) : LoginChange()
        /**
         * Sets both field error flags in one change, unlike the per-field error changes above.
         */
        data class LoginParamsErrorChanged(
            val needShowPhoneError: Boolean,
            val needShowPasswordError: Boolean
        ) : LoginChange()
    }

    sealed class LoginAction {
        object OnLoginClicked : LoginAction()
        data class OnPhoneNumberChanged(val phoneNumber: String) : LoginAction()
        data class OnPasswordChanged(val password: String) : LoginAction()
        object OnBackClicked : LoginAction()
        object OnRecoverPasswordClicked : LoginAction()
        object OnRetryClicked : LoginAction()
    }

    data class State(
        /**
         * Показывается ли ошибка под телефонным полем
         */
        val phoneNumberErrorIsVisible: Boolean = false,
        /**
         * Показывается ли ошибка под полем с паролем
         */
        val passwordErrorIsVisible: Boolean = false,

        /**
         * Выбранный телефон пользователя
         */
        val phoneNumber: String = "",
        /**
         * Пароль, который в данный момент ввел пользователь
         */
        val password: String = "",
        /**
         * Экземпляр результата авторизации
         */
        val result: AuthorizationFlowResult?,
        /**
         * Флаг загрузки
         */
        val isLoading: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints 1 or 0 and read back as != 0, so any nonzero value
            // restores as true.
            parcel.writeInt(if (phoneNumberErrorIsVisible) 1 else 0)
            parcel.writeInt(if (passwordErrorIsVisible) 1 else 0)
            parcel.writeString(phoneNumber)
            parcel.writeString(password)
            // The result may be null; it is read back with State's class loader.
            parcel.writeParcelable(result, flags)
            parcel.writeInt(if (isLoading) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Arguments are positional and must match the write order: phone error, password
                // error, phone, password, result, loading. Swapping a pair such as the two strings
                // would silently restore the password into phoneNumber.
                return State(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(State::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of the requested size filled with nulls.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * DefaultScreen is the only variant, and no other type in this interface refers to Screen.
     */
    sealed class Screen {
        object DefaultScreen : Screen()
    }
}
