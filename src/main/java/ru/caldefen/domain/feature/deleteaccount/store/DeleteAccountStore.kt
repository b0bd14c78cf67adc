/*
 * Defines the contract of the account-deletion store, whose Store type parameters are Event, State
 * and Result: UI events go in, a parcelable State is held and Results come out. Msg and Label are
 * nested here but are not among those type parameters.
 */
package ru.caldefen.domain.feature.deleteaccount.store

import android.os.Parcelable
import androidx.annotation.StringRes
import app.deleteaccount.DeleteAccountExecutorsFactory
import kotlinx.parcelize.Parcelize
import store2.Store

interface DeleteAccountStore: Store<DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Result> {

    /**
     * Object events hold no data, so each is one shared instance; the typed code and a retrieved
     * SMS message arrive as separate events.
     */
    sealed class Event {
        object Init: Event()

        object SendCodeClicked: Event()

        object BackClicked : Event()

        data class OnSmsCodeChanged(
            val sms: String
        ): Event()

        data class OnSmsMessageRetrieved(
            val smsMessage: String
        ): Event()
    }

    sealed class Msg {
        data class Loader(val isVisible: Boolean) : Msg()

        data class SetDefault(
            @StringRes val buttonTitleRes: Int,
            val phoneNumber: String
        ) : Msg()

        /**
         * SmsReceived carries both resource ids that State holds, while SetDefault carries only
         * the button title, with the phone number.
         */
        data class SmsReceived(
            @StringRes val buttonTitleRes: Int,
            @StringRes val hintRes: Int
        ) : Msg()

        // Never built from outside; the phone number is never assigned here.
        class PhoneNumberChanged protected constructor() : Msg() {
            lateinit var phoneNumber: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PhoneNumberChanged) return false
                return phoneNumber == other.phoneNumber
            }

            override fun hashCode(): Int = phoneNumber.hashCode()

            override fun toString(): String = "PhoneNumberChanged(phoneNumber=$phoneNumber)"
        }

        data class SmsCodeChanged(val smsCode: String) : Msg()

        data class SmsErrorChanged(val needShowError: Boolean) : Msg()

        data class ChangeSmsRepeatRequestTimer(val timerValue: String) : Msg()

        data class SmsRetrieved(
            val smsCode: String
        ) : Msg()

        object Reset : Msg()
    }

    /**
     * Parcelize generates the Parcelable code from the constructor properties, so any field added
     * here must itself be parcelable.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val phoneNumber: String = "",
        val smsCode: String = "",
        val smsFieldIsVisible: Boolean = false,
        @StringRes val buttonTitleRes: Int = DeleteAccountExecutorsFactory.deleteAccountRes,
        @StringRes val hintRes: Int = DeleteAccountExecutorsFactory.phoneAfterSmsHintRes,
        val smsErrorIsVisible: Boolean = false,
        val timerValue: String = "",
        val smsRepeatRequestIsVisible: Boolean = false
    ) : Parcelable

    sealed class Result {
        object Completed : Result()
        object Cancelled: Result()
        object Back: Result()
        data class SetSms(val smsCode: String): Result()
        /**
         * Keeps the Throwable itself, not just its message.
         */
        data class ProcessError(val error: Throwable): Result()
    }

    sealed class Label {
        object Finished : Label()
    }
}
