/*
 * Declares the contract of a privacy policy dialog store: the user actions it accepts, the
 * parcelable state it exposes, and the one-off news it emits, with command and effect types
 * declared alongside. The Store is typed only by Action, State and News.
 */
package ru.caldefen.domain.feature.privacypolicy.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PrivacyPolicyDialogStore :
    Store<PrivacyPolicyDialogStore.Action, PrivacyPolicyDialogStore.State, PrivacyPolicyDialogStore.News> {

    sealed class Action {
        object Accept : Action()
        object Decline : Action()
        object ReadPolicy : Action()
        object Close : Action()
        object GibSdkInit : Action()
    }

    sealed class Command {
        object Start : Command()
    }

    sealed class Effect {
        object Closed : Effect()
        object Declined : Effect()
        object Accepted : Effect()
        object Initialized : Effect()
        object ShowDialog : Effect()
        object Hide : Effect()
        object Loading : Effect()
    }

    /**
     * Every text field is an Int defaulting to 0, so a State built with no arguments has loading
     * off and all four text values at 0.
     */
    @Parcelize
    data class State(
        val isLoadingVisible: Boolean = false,
        val title: Int = 0,
        val description: Int = 0,
        val btnAcceptText: Int = 0,
        val btnReadText: Int = 0,
    ) : Parcelable

    sealed class News {
        object Error : News()
        object Success : News()
        object OpenPolicy : News()
        object Back : News()
        object Dismiss : News()
        object Ready : News()
        object GibSdkRequested : News()
    }
}
