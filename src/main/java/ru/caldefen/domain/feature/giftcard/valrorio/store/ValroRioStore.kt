/*
 * Declares the contract of a store for a gift card greeting form with recipient, sender and
 * congratulations text. The UI sends Event values, while State holds the three texts plus a
 * loading flag. Update variants describe state changes and Effect variants describe one-off
 * outcomes such as an error.
 */
package ru.caldefen.domain.feature.giftcard.valrorio.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface ValroRioStore : Store<ValroRioStore.Event, ValroRioStore.State, ValroRioStore.Effect> {

    sealed class Event {
        object Dismiss : Event()
        data class OnToWhomTextUpdated(val text: String) : Event()
        data class OnFromWhomTextUpdated(val text: String) : Event()
        data class OnCongratulationsTextUpdated(val text: String) : Event()
        object Submit : Event()
    }

    sealed class Navigation {
        object Close : Navigation()
    }

    @Parcelize
    data class State(
        val loading: Boolean = false,
        val toWhomText: String = "",
        val fromWhomText: String = "",
        val congratulationsText: String = "",
    ) : Parcelable

    sealed class Update {
        data class Loader(val isVisible: Boolean) : Update()
        /**
         * Carries all three texts together, unlike the single-field variants below.
         */
        data class InfoUpdated(
            val toText: String,
            val fromText: String,
            val congratulationsText: String
        ) : Update()

        data class ToTextUpdate(val text: String) : Update()
        data class FromTextUpdate(val text: String) : Update()
        data class CongratulationTextUpdate(val text: String) : Update()
    }

    sealed class Effect {
        /**
         * Holds the Throwable itself so that whoever receives the effect can inspect it.
         */
        data class ProcessError(val error: Throwable) : Effect()
        object Idle : Effect()
        object Started : Effect()
    }
}
