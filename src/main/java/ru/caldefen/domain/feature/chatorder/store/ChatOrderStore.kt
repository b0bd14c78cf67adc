/*
 * Declares the types this store exchanges through Store: argument-free intents go in, a parcelable
 * State comes out, and labels carry one-off events such as a file for a photo.
 */
package ru.caldefen.domain.feature.chatorder.store

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize
import store2.Store

interface ChatOrderStore : Store<ChatOrderStore.Intent, ChatOrderStore.State, ChatOrderStore.Label> {

    sealed class Intent {
        object Refresh : Intent()
        object Submit : Intent()
        object Back : Intent()
    }

    /**
     * State is saved through Parcelize; title has no default, so every State must be given one
     * explicitly, null included.
     */
    @Parcelize
    data class State(
        val url: String = "",
        val isChatOrderEnabled: Boolean = true,
        val title: Int?
    ) : Parcelable

    sealed class News {
        object Idle : News()
    }

    sealed class Label {
        data class TakeTempPhoto(val fileForPhoto: File) : Label()
        object Dismissed : Label()
        object Navigated : Label()
    }
}
