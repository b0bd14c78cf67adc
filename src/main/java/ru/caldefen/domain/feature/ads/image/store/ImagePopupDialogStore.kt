/*
 * Declares the store contract for the image popup dialog. Back, dismiss and retry intents go in,
 * and the state exposes the popup content plus an optional banner URL. Effects tell the UI to open
 * an external URL, close, finish, or handle a Throwable. Notice and Action are declared here but
 * are not among the Store type parameters.
 */
package ru.caldefen.domain.feature.ads.image.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface ImagePopupDialogStore :
    Store<ImagePopupDialogStore.Intent, ImagePopupDialogStore.State, ImagePopupDialogStore.Effect> {
    sealed class Intent {
        object Back : Intent()
        object Dismiss : Intent()
        object Retry : Intent()
    }

    sealed class Notice {
        object Ignored : Notice()
    }

    /**
     * Parcelize generates the Parcelable code, so State can be saved and restored. It repeats the
     * Args fields and adds a nullable bannerUrl.
     */
    @Parcelize
    data class State(
        val title: String = "",
        val subtitle: String = "",
        val subtitleText: String = "",
        val text: String = "",
        val buttonText: String? = null,
        val imageLink: String = "",
        val isDeepLink: Boolean = false,
        val popupId: String = "",
        val groupCode: String = "",
        val bannerUrl: String? = null
    ) : Parcelable

    object Action

    sealed class Effect {
        data class OpenExternal(val url: String) : Effect()
        object Close : Effect()

        object Finish : Effect()

        data class ProcessError protected constructor(val error: Throwable) : Effect()
    }
}
