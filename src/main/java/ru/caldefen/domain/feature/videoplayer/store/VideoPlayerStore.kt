/*
 * Declares the video player store contract: it accepts an Initialize intent, holds a parcelable
 * Idle state and can emit a Completed label.
 */
package ru.caldefen.domain.feature.videoplayer.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface VideoPlayerStore : Store<VideoPlayerStore.Intent, VideoPlayerStore.State, VideoPlayerStore.Label> {
    sealed class Intent {
        object Initialize: Intent()

    }

    @Parcelize
    sealed class State : Parcelable {

        @Parcelize
        object Idle: State()
    }

    sealed class Effect {

    }

    sealed class Label{
        object Completed: Label()
    }
}
