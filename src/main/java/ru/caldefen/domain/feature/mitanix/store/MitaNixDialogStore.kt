/*
 * Declares a dialog store that only ever holds the Idle state, accepts Refresh and Dismiss
 * intents, and can emit a single Closed label.
 */
package ru.caldefen.domain.feature.mitanix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface MitaNixDialogStore : Store<MitaNixDialogStore.Intent2, MitaNixDialogStore.State, MitaNixDialogStore.Label> {

    sealed class State : Parcelable {
        @Parcelize
        object Idle : State()
    }

    sealed class Intent2 {
        object Refresh : Intent2()
        object Dismiss : Intent2()
    }

    sealed class Label {
        object Closed : Label()
    }
}
