/*
 * Declares the contract of a position-based promotion store: actions carry a position, results
 * report loading, received promotion data and position changes, and failures wrap a thrown error
 * or signal dismiss or reset.
 */
package ru.caldefen.domain.feature.cyvelor.store

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import store2.Store

import ru.caldefen.domain.model.promo.Promotion

interface CyveLorStore : Store<CyveLorStore.Action, CyveLorStore.State, CyveLorStore.Failure> {
    sealed class Action {
        data class OnBackClicked(val position: Int) : Action()
        object Start : Action()
        data class OnNextClicked(val position: Int) : Action()
    }

    sealed class Effect {
        object NoEffect : Effect()
    }

    /**
     * Parcelable so the state can be written to a Parcel; the defaults give an empty, not-loading
     * state at position zero.
     */
    @Parcelize
    data class State(
        val items: List<Promotion.CyveLor> = emptyList(),
        val currentItemPosition: Int = 0,
        val isLoading: Boolean = false,
    ) : Parcelable

    sealed class Result {
        data class Loader(val isVisible: Boolean) : Result()
        data class InfoUpdated(val data: Promotion) : Result()
        data class CurrentItemPositionFetched(val position: Int) : Result()
    }

    sealed class Failure {
        data class ProcessError(val error: Throwable) : Failure()
        object Dismiss : Failure()
        object Reset : Failure()
    }
}
