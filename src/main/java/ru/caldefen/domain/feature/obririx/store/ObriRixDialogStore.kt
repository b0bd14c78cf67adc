/*
 * Declares the contract of a store for a dialog with a rating and a comment. Intent values come in
 * from the UI, State is the snapshot it observes, and Label carries one-off outcomes. Event and
 * Navigation are not among the Store's type parameters.
 */
package ru.caldefen.domain.feature.obririx.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface ObriRixDialogStore :
    Store<ObriRixDialogStore.Intent, ObriRixDialogStore.State, ObriRixDialogStore.Label> {

    @Parcelize
    data class State(
        val article: String,
        val currentRating: Int = 0,
        val comment: String = "",
        val answer: String = "",
        val isNewReview: Boolean = false,
        val isEnableClearTextButton: Boolean = false,
        val isEnableSendButton: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Intent {

        data class OnRatingChange(val rating: Int) : Intent()
        data class OnCommentChange(val comment: String) : Intent()
        object ClearText : Intent()

        object Send : Intent()
    }

    sealed class Event {

        object Start : Event()

        data class Loader(val isVisible: Boolean) : Event()

        /**
         * Carries the new comment together with the enabled flags for both buttons.
         */
        data class OnCommentChange(
            val comment: String,
            val isEnableClearTextButton: Boolean,
            val isEnableSendButton: Boolean
        ) : Event()

        data class RatingChanged(
            val currentRating: Int,
            val isEnableSendButton: Boolean
        ) : Event()
    }

    sealed class Label {
        /**
         * Wraps the Throwable so the failure reaches whoever observes labels.
         */
        data class ProcessError(val error: Throwable) : Label()
        object Finished : Label()
        object Cancelled : Label()
        object Success : Label()
    }

    sealed class Navigation {
        object Close : Navigation()
    }
}
