/*
 * Defines a store contract typed by Intent, State and Effect: intents to load, draw a raffle or
 * close, a parcelable state, and effects carrying an error, a raffle result or a dismissal.
 */
package ru.caldefen.domain.feature.prime.lannetix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface LanneTixStore : Store<LanneTixStore.Intent, LanneTixStore.State, LanneTixStore.Effect> {
    sealed class Intent {
        object Load : Intent()
        object DrawRaffle : Intent()
        object Close : Intent()
    }

    sealed class Navigation {
        object Back : Navigation()
    }

    /**
     * Every field has a default, so State() is a non-loading state with empty texts and no raffle
     * items.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val title: String = "",
        val description: String = "",
        val raffleItems: List<String> = listOf()
    ) : Parcelable

    /**
     * Content mirrors State: a loader visibility flag, plus raffle fields matching title,
     * description and raffleItems.
     */
    sealed class Content {
        data class Loader(val isVisible: Boolean) : Content()
        data class RaffleItems(
            val title: String = "",
            val description: String = "",
            val items: List<String> = listOf(),
        ) : Content()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        data class LanneTix(val winnerItemIndex: Int, val promoCode: String) : Effect()
        object Dismiss : Effect()
    }
}
