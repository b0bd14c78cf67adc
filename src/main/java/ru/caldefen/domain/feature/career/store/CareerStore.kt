/*
 * Defines the store contract: a Load intent comes in, a Dismiss label can go out, and a separate
 * Loaded event exists.
 */
package ru.caldefen.domain.feature.career.store

import android.os.Parcelable
import store2.Store
import kotlinx.parcelize.Parcelize

interface CareerStore : Store<CareerStore.Intent, CareerStore.State, CareerStore.Label> {

    sealed class Intent {
        object Load : Intent()
    }

    /**
     * Parcelable, so the state can be saved in a Bundle and restored.
     */
    @Parcelize
    data class State(
        val url: String = ""
    ) : Parcelable

    sealed class Label {
        object Dismiss : Label()
    }

    sealed class Event {
        object Loaded : Event()
    }
}
