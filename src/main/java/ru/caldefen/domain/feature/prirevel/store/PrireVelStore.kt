/*
 * Declares the contract of a store that accepts Dismiss or Accept intents, keeps one parcelable
 * state object, and emits either Close or an OpenSite effect carrying a url.
 */
package ru.caldefen.domain.feature.prirevel.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PrireVelStore : Store<PrireVelStore.Intent, PrireVelStore.State, PrireVelStore.Effect> {
    sealed class Intent {
        object Dismiss : Intent()
        object Accept : Intent()
    }

    sealed class Effect {
        object Close : Effect()
        data class OpenSite(val url: String) : Effect()
    }

    @Parcelize
    object State : Parcelable

    object Init

    object Empty
}
