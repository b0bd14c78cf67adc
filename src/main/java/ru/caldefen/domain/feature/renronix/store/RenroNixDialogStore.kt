/*
 * Declares the RenroNix dialog store contract, typed by Intent, State and Label, with Action and
 * Msg nested alongside.
 */
package ru.caldefen.domain.feature.renronix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface RenroNixDialogStore :
    Store<RenroNixDialogStore.Intent, RenroNixDialogStore.State, RenroNixDialogStore.Label> {

    sealed class Intent {
        object Dismiss : Intent()
        object Close : Intent()
    }

    /**
     * The on-screen content is Parcelable; buttonText is nullable, though the matching
     * RenroNixDialogArgs field is a non-null string.
     */
    @Parcelize
    data class State(
        val title: String = "",
        val subtitle: String = "",
        val text: String = "",
        val buttonText: String? = null,
        val image: String = "",
    ) : Parcelable

    sealed class Action {
        object Start : Action()
    }

    sealed class Label {
        object Closed : Label()
        object Dismissed : Label()
    }

    sealed class Msg {
        data class InfoUpdated(val args: RenroNixDialogArgs) : Msg()
    }
}
