/*
 * Declares a store contract over nested Intent2, State and Label types, whose parcelable State
 * holds a url and title.
 */
package ru.caldefen.domain.feature.valtetix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface ValteTixStore :
    Store<ValteTixStore.Intent2, ValteTixStore.State, ValteTixStore.Label> {

    sealed class Effect {
        data class Site(val url: String): Effect()
    }

    sealed class Intent2 {
        object Initial : Intent2()
    }

    sealed class News {
        object Ready: News()
    }

    sealed class Label {
        object Idle: Label()
    }

    /**
     * Neither field has a default, so every State must be built with both values.
     */
    @Parcelize
    data class State(
        val url: String,
        val title: String,
    ): Parcelable
}
