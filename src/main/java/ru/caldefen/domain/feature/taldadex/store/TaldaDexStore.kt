/*
 * Declares the contract of a store for a TaldaDex screen: the UI sends Intent objects in, and the
 * store exposes a Parcelable State and one-off Effect values. Action and Event are nested here
 * too, but they are not among the three type arguments passed to Store.
 */
package ru.caldefen.domain.feature.taldadex.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.taldadex.TaldaDex

interface TaldaDexStore : Store<TaldaDexStore.Intent, TaldaDexStore.State, TaldaDexStore.Effect> {

    sealed class Intent {
        object Dismiss : Intent()
        object Retry : Intent()
        object Refresh : Intent()
        object Back : Intent()
        object CopyPromo : Intent()
        object Share : Intent()
        data class OpenLearnMoreLink(val url: String) : Intent()
    }

    sealed class Action {
        object Load : Action()
    }

    sealed class Event {
        data class TaldaDexInfoUpdated(val data: TaldaDex) : Event()
        data class Loader(val isVisible: Boolean) : Event()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        data class LearnMoreLink(val url: String) : Effect()
        /**
         * The field is typed as CharSequence, so it accepts any CharSequence, not only a String.
         */
        data class CopyPromo(val text: CharSequence) : Effect()
        data class Share(val shareMsg: String) : Effect()
        object Close : Effect()
    }

    /**
     * Parcelize generates the Parcelable code. Every field has a default, so State() is the empty
     * starting state: no image, empty strings, and both flags false.
     */
    @Parcelize
    data class State(
        val image: String? = null,
        val text: String = "",
        val promoCode: String = "",
        val shareMsg: String = "",
        val isPromoAvailable: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

}
