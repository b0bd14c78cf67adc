/*
 * Declares the store contract for a screen that switches digital checks on or off. Intents come
 * in, the state holds the email, loading and toggle flags, and TaltevanResult is the store's third
 * type argument; Message and Label are nested here but are not passed to Store.
 */
package ru.caldefen.domain.feature.taltevan.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

/**
- Describes e-checks store contract
 **/

interface TaltevanStore : Store<TaltevanStore.Intent, TaltevanStore.State, TaltevanStore.TaltevanResult> {
    sealed class Intent {
        object OnScreenOpened : Intent()
        data class OnReceiveDigitalChecksChecked(val isChecked: Boolean) : Intent()
    }

    sealed class Label {
        object Finished : Label()
    }

    @Parcelize
    data class State(
        val email: String = "",
        val isLoading: Boolean = false,
        val isEmailEnabled: Boolean = false,
        val isCheckedButton: Boolean = false
    ) : Parcelable

    sealed class Message {
        data class InfoUpdated(val email: String, val digitalChecks: Boolean) : Message()
        data class PrepareUi(val isLoaderVisible: Boolean) : Message()
        data class TaltevanEnabled(val isTaltevanChecked: Boolean, val email: String) : Message()
    }

    sealed class TaltevanResult {
        data class TaltevanEnabled(val email: String) : TaltevanResult()
        data class ProcessError(val error: Throwable) : TaltevanResult()
        object Processing : TaltevanResult()
    }
}
