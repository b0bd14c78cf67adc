/*
 * Defines the contract for a feedback form store. The UI sends Events, and the store keeps a
 * parcelable State and emits one-off Effects. Change values each describe one State update, such
 * as Loader for isLoading, or the Cleared reset.
 */
package ru.caldefen.domain.feature.featurepackage.store

import android.os.Parcelable
import app.error2.EncodedFile
import kotlinx.parcelize.Parcelize
import store2.Store

interface FeedbackStore :
    Store<FeedbackStore.Event, FeedbackStore.State, FeedbackStore.Effect> {

    /**
     * Initial has a single Start case and is not one of Store's type arguments.
     */
    sealed class Initial {
        object Start : Initial()
    }

    sealed class Event {
        object OnBackClicked : Event()

        object OnSendClicked : Event()

        object OnCancelClicked : Event()

        object OnSubmitClicked : Event()

        object OnAuthClicked : Event()

        object OnDeleteClicked : Event()

        /**
         * State holds only strings for the attachment (file, fileName), so the EncodedFile has to
         * be turned into a String before it lands in State.
         */
        data class OnFileAttached(val fileName: String, val encodedFile: EncodedFile) : Event()

        data class OnNameChanged(val name: String) : Event()

        data class OnPhoneChanged(val phone: String) : Event()

        data class OnReasonChanged(val reason: String) : Event()

        object OnRetryClicked : Event()
    }

    @Parcelize
    data class State(
        val phone: String = "",
        val userName: String = "",
        val file: String? = null,
        val reason: String = "",
        val fileName: String? = null,
        val filenameIsVisible: Boolean = false,
        val emptyReasonError: Boolean = false,
        val phoneError: Boolean = false,
        val deleteButtonIsVisible: Boolean = false,
        val noAuthFormIsVisible: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Effect {
        object Navigated : Effect()
        object Closed : Effect()
        object Saved : Effect()
        object Done : Effect()
        object Success : Effect()
        /**
         * Carries the Throwable itself; Effect is not Parcelable.
         */
        data class ProcessError(val error: Throwable) : Effect()
    }

    sealed class Change {
        data class PhoneChanged(val phone: String) : Change()
        data class NameChanged(val name: String) : Change()
        data class ReasonChanged(val reason: String) : Change()
        data class FileAttached(val fileName: String, val encodedFile: EncodedFile) : Change()
        data class EmptyReasonErrorChanged(val emptyReasonError: Boolean) : Change()
        data class PhoneErrorChanged(val phoneError: Boolean) : Change()
        data class Loader(val isVisible: Boolean) : Change()
        data class InfoUpdated(val noAuthFormIsVisible: Boolean) : Change()
        object Cleared : Change()
    }

}
