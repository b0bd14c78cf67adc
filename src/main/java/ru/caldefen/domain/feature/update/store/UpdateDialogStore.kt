/*
 * Declares the update dialog store contract, typed by Intent, State and Label, with Dismiss as its
 * only intent.
 */
package ru.caldefen.domain.feature.update.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface UpdateDialogStore :
    Store<UpdateDialogStore.Intent, UpdateDialogStore.State, UpdateDialogStore.Label> {

    sealed class Intent {
        object Dismiss : Intent()
    }

    @Parcelize
    data class State(
        val title: String = "",
        val message: String = "",
        val cardNumber: String = ""
    ) : Parcelable

    sealed class Action {
        object Start : Action()
    }

    sealed class Label {
        object Closed : Label()
    }

    sealed class Msg {
        /**
         * Carries a card-switch flag and a card number; State keeps the card number but has no
         * field for the flag.
         */
        data class UpdateDataFetched(
            val title: String,
            val message: String,
            val isCardSwitchVisible: Boolean,
            val cardNumber: String
        ) : Msg()
    }
}
