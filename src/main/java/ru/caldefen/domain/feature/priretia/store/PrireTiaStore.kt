/*
 * Contract for a store typed by three nested classes: the intents it accepts, the Parcelable state
 * it holds and the one-off effects it emits. Update carries new values for both state fields
 * together.
 */
package ru.caldefen.domain.feature.priretia.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PrireTiaStore :
    Store<PrireTiaStore.Intent, PrireTiaStore.State, PrireTiaStore.Effect> {

    sealed class Intent {
        /**
         * Carries the new checked value of the digital checks switch.
         */
        data class OnReceiveDigitalChecksChecked(val isChecked: Boolean) : Intent() {
            override fun toString(): String = "OnReceiveDigitalChecksChecked(isChecked=$isChecked)"
        }

        object Refresh : Intent()

        object Back : Intent()
    }

    @Parcelize
    data class State(
        val switchTaltevanIsEnabled: Boolean = true,
        val isLoading: Boolean = false
    ) : Parcelable {
        override fun toString(): String =
            "State(switchTaltevanIsEnabled=$switchTaltevanIsEnabled, isLoading=$isLoading)"
    }

    sealed class Effect {
        /**
         * Carries the email shown by the success dialog.
         */
        data class SuccessDialog(val email: String) : Effect() {
            override fun toString(): String = "SuccessDialog(email=$email)"
        }
        object Dismissed : Effect()
    }

    object Marker

    sealed class Update {
        data class UpdateInfo(val isLoading: Boolean, val switchTaltevanIsEnabled: Boolean) : Update() {
            override fun toString(): String =
                "UpdateInfo(isLoading=$isLoading, switchTaltevanIsEnabled=$switchTaltevanIsEnabled)"
        }
    }
}
