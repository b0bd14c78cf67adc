/*
 * Declares the contract of a chat screen store. UI actions come in as Intent2 values, the screen
 * is described by a parcelable State, and one-off effects go out as Event values. Update's cases
 * each carry a value matching one State field.
 */
package ru.caldefen.domain.feature.chat.store

import android.os.Parcelable
import app.chat.ChatInitializationState
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.chat.ChatInputMessage
import java.io.File

interface ChatStore : Store<ChatStore.Intent2, ChatStore.State, ChatStore.Event> {

    sealed class Placeholder {
        object Idle : Placeholder()
    }

    @Parcelize
    data class State(
        val chatInitializationState: ChatInitializationState? = null,
        val isMessagesEmpty: Boolean = false,
        val messages: List<ChatInputMessage> = emptyList(),
        val isLoading: Boolean = true
    ): Parcelable

    sealed class Intent2 {
        data class SentFileMessage(val fileUri: String) : Intent2()
        data class SentMessage(val message: String) : Intent2()
        object Retry : Intent2()
        object LoadMore : Intent2()
        object Back : Intent2()
        data class OpenFullsizeImage(val url: String) : Intent2()
        /**
         * Has the same simple name as Event.ScrollToMessage, so code outside ChatStore must
         * qualify it as Intent2.ScrollToMessage.
         */
        data class ScrollToMessage(val position: Int) : Intent2()
        object Refresh : Intent2()
    }

    /**
     * Update is not one of Store's type arguments.
     */
    sealed class Update {
        data class ChangeInitStatus(val state: ChatInitializationState) : Update()
        data class UpdateMessages(val list: List<ChatInputMessage>) : Update()
        data class Loader(val isVisible: Boolean) : Update()
    }

    /**
     * Unlike State, Event is not Parcelable.
     */
    sealed class Event {
        object HideKeyboard : Event()
        data class SetImageFile(val file: File) : Event()
        data class ScrollToMessage(val position: Int): Event()
        data class ProcessError(val error: Throwable) : Event()
        data class OpenFullSizeImage(val url: String) : Event()
        object ClearInput : Event()
        object Rescan : Event()
        object Navigate : Event()
        object Dismiss : Event()
        object Finish : Event()
        object Reload : Event()
    }
}
