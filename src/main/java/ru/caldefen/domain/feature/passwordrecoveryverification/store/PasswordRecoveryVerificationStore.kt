/*
 * Defines the contract of a phone-verification store: it takes Action inputs, holds a Parcelable
 * State and emits one-off Effect values, tied together through the Store type parameters. Update
 * lists single-field changes whose fields mirror those of State.
 */
package ru.caldefen.domain.feature.passwordrecoveryverification.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

interface PasswordRecoveryVerificationStore :
    Store<PasswordRecoveryVerificationStore.Action, PasswordRecoveryVerificationStore.State, PasswordRecoveryVerificationStore.Effect> {

    /**
     * Inputs the store accepts; only OnPhoneChanged carries data, and the other three are
     * singletons.
     */
    sealed class Action {

        data class OnPhoneChanged(
            val phone: String
        ) : Action()

        object Back : Action()

        object Continue : Action()

        object Resend : Action()
    }

    sealed class Effect {

        object Closed : Effect()

        /**
         * Wraps the failing Throwable so observers can show or log it.
         */
        data class ProcessError(
            val error: Throwable
        ) : Effect()

        object Finished : Effect()

        data class PhoneVerified(
            val phone: String,
            val result: AuthorizationFlowResult?
        ) : Effect()
    }

    @Parcelize
    data class State(
        val phoneNumber: String = "",
        val havePhoneNumberError: Boolean = false,
        val result: AuthorizationFlowResult?,
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Update {

        data class Loader(val isVisible: Boolean) : Update()

        data class InfoUpdated(val phone: String) : Update()

        data class PhoneError(val havePhoneNumberError: Boolean) : Update()
    }

    /**
     * The empty companion lets extension members be attached to the interface name itself.
     */
    companion object
}
