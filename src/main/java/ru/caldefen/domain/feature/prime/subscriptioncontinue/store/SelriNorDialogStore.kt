/*
 * Declares the action, state and news types of a store whose only action is Continue, whose only
 * news is Finish, and whose state holds a warning message.
 */
package ru.caldefen.domain.feature.prime.subscriptioncontinue.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface SelriNorDialogStore :
    Store<SelriNorDialogStore.Action, SelriNorDialogStore.State, SelriNorDialogStore.News> {

    sealed class Event
    sealed class Action {
        object Continue : Action()
    }

    sealed class News {
        object Finish : News()
    }

    @Parcelize
    data class State(
        val warningMessage: String = ""
    ) : Parcelable

    object Empty
}
