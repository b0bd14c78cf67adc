/*
 * Declares the contract of a store that collects a phone number or email and a sending method,
 * together with loading and validity flags. Callers send Actions for text edits, method toggles,
 * back and submit, and receive one-off Effects for errors, closing or finishing.
 */
package ru.caldefen.domain.feature.giftcard.cardsendingmethod.store

import android.os.Parcelable
import app.notify.channel.SendingMethodType
import kotlinx.parcelize.Parcelize
import store2.Store

interface LorveDexMethodStore :
    Store<LorveDexMethodStore.Action, LorveDexMethodStore.State, LorveDexMethodStore.Effect> {

    /**
     * Both validity flags default to true, so a fresh state shows no error before any check.
     * Parcelize lets the state be written to a Bundle.
     */
    @Parcelize
    data class State(
        val loading: Boolean = false,
        val phone: String = "",
        val email: String = "",
        val sendingMethodType: SendingMethodType = SendingMethodType.NONE,
        val isPhoneValid: Boolean = true,
        val isEmailValid: Boolean = true,
    ) : Parcelable

    /**
     * Each Update case targets State fields; PhoneAndEmailValidUpdate sets both flags at once.
     */
    sealed class Update {
        data class Loader(var isVisible: Boolean) : Update()
        data class PhoneUpdate(val text: String) : Update()
        data class EmailUpdate(val text: String) : Update()
        data class SendingMethodUpdate(val type: SendingMethodType) : Update()
        data class PhoneAndEmailValidUpdate(val isPhoneValid: Boolean, val isEmailValid: Boolean) : Update()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        object Close : Effect()
        object Finish : Effect()
    }

    sealed class Action {
        /**
         * Carries the new checked value, so checking and unchecking arrive as separate actions.
         */
        data class ChangeSmsType(val isChecked: Boolean) : Action()
        data class ChangeEmailType(val isChecked: Boolean) : Action()
        data class UpdatePhoneText(val text: String) : Action()
        data class UpdateEmailText(val text: String) : Action()
        object Back : Action()
        object Submit : Action()
    }

    object Tag
}
