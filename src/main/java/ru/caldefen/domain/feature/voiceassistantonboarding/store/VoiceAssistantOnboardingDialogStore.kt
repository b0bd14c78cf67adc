/*
 * Declares the contract of the voice assistant onboarding dialog store: Start and Dismiss intents,
 * a parcelable state holding an isFirstClick flag, and labels for a finished, cancelled or failed
 * run.
 */
package ru.caldefen.domain.feature.voiceassistantonboarding.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface VoiceAssistantOnboardingDialogStore : Store<VoiceAssistantOnboardingDialogStore.Intent, VoiceAssistantOnboardingDialogStore.State, VoiceAssistantOnboardingDialogStore.Label> {

    sealed class Intent {
        object Start : Intent()
        object Dismiss : Intent()
    }

    /**
     * Parcelize makes the state savable and restorable; isFirstClick defaults to true.
     */
    @Parcelize
    data class State(
        val isFirstClick: Boolean = true,
    ) : Parcelable


    sealed class Label {
        object Finished : Label()
        object Cancelled : Label()

        /**
         * Passes the thrown error on so the label's receiver can inspect it.
         */
        data class ProcessError(val error: Throwable) : Label()
    }

    sealed class Info {
        data class InfoUpdated(val isFirstClick: Boolean) : Info()
    }

    sealed class Event {
        object Started : Event()
        object Completed : Event()
    }
}
