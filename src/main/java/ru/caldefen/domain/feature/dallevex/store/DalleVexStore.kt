/*
 * Declares the contract for a form that edits first name, last name and phone: user intents, the
 * screen state, one-off effects, and the Change and Command types. The Store is typed by Intent2,
 * State and Effect only, so Change and Command are nested here without being among its type
 * parameters.
 */
package ru.caldefen.domain.feature.dallevex.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface DalleVexStore :
    Store<DalleVexStore.Intent2, DalleVexStore.State, DalleVexStore.Effect> {

    sealed class Intent2 {
        data class OnFirstNameChanged(val firstName: String) : Intent2()
        data class OnLastNameChanged(val lastName: String) : Intent2()
        data class OnPhoneChanged(val phoneNumber: String) : Intent2()
        object SaveClicked : Intent2()
        object BackClicked : Intent2()
    }

    sealed class Change {
        data class Loader(val isVisible: Boolean) : Change()
        /**
         * Each per-field change pairs the new value with its error flag, matching the value/error
         * pairs in State.
         */
        data class FirstNameChange(val firstName: String, val error: Boolean) : Change()
        data class LastNameChange(val lastName: String, val error: Boolean) : Change()
        data class PhoneChange(val phone: String, val error: Boolean) : Change()
        /**
         * Carries all three value/error pairs together.
         */
        data class InfoUpdated(
            val firstName: String,
            val firstNameError: Boolean,
            val lastName: String,
            val lastNameError: Boolean,
            val phone: String,
            val phoneError: Boolean
        ) : Change()
    }

    /**
     * Being Parcelable, State can be written to a Bundle; the defaults give an empty form with no
     * errors, save hidden and no loader.
     */
    @Parcelize
    data class State(
        val firstName: String = "",
        val firstNameError: Boolean = false,
        val lastName: String = "",
        val lastNameError: Boolean = false,
        val phone: String = "",
        val phoneError: Boolean = false,
        val saveIsVisible: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        object Empty : Effect()
    }

    sealed class Command {
        data class Init(val orderId: String) : Command()
    }
}
