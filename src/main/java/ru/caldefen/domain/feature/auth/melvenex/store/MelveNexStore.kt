/*
 * Defines the contract of an SMS-code confirmation store: screen and SMS events come in as Event,
 * the screen's data is held in the Parcelable State, and results leave as Output. The Change
 * variants mirror State fields such as loader, code, error, token and timer.
 */
package ru.caldefen.domain.feature.auth.melvenex.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.payload.AuthorizationFlowResult
import store2.Store

/**
 * Only Event, State and Output are Store type parameters, so Change and Label are nested but
 * outside that signature.
 */
interface MelveNexStore :
    Store<MelveNexStore.Event, MelveNexStore.State, MelveNexStore.Output> {

    sealed class Event {
        object OnBackClicked : Event()
        object OnContinueClicked : Event()
        object OnResendClicked : Event()
        data class OnSmsCodeChanged(val code: String) : Event()
        /**
         * Carries the whole received SMS text, whereas OnSmsCodeChanged carries only the code.
         */
        data class OnSmsMessageRetrieved(val smsMessage: String) : Event()
    }

    sealed class Change {
        data class Loader(val isVisible: Boolean) : Change()
        data class ContinueBtnEnabled(val isEnabled: Boolean) : Change()
        data class SmsCodeChanged(val code: String) : Change()
        /**
         * Visibility and text travel together, matching State.errorIsVisible and State.errorText.
         */
        data class ErrorChanged(val isVisible: Boolean, val text: String) : Change()
        data class TokenReceived(val token: String) : Change()
        data class ChangeResendSmsTimer(val timerValue: String) : Change()
        object Dismiss : Change()
        object Reset : Change()
    }

    sealed class Output {
        object Ready : Output()
        /**
         * The result is nullable, the same type as State.result.
         */
        data class BackToMain(val waitingResult: AuthorizationFlowResult?) : Output()
        object Closed : Output()
        data class ProcessError(val error: Throwable) : Output()
    }

    sealed class Label {
        object None : Label()
    }

    /**
     * Every field has a default except result, so building a State always needs an explicit
     * result, which may be null.
     */
    @Parcelize
    data class State(
        val phoneNumber: String = "",
        val smsCode: String = "",
        val token: String = "",
        val errorIsVisible: Boolean = false,
        val errorText: String = "",
        val smsRepeatHintIsVisible: Boolean = false,
        val resendBtnIsVisible: Boolean = false,
        val continueBtnIsEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val timerValue: String = "",
        val result: AuthorizationFlowResult?,
    ) : Parcelable

}
