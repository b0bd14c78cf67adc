/*
 * Defines the contract of a catalog pager store, with intents in, labels out and a parcelable
 * State. Message fields mirror State's restaurant flags and pager position.
 */
package ru.caldefen.domain.feature.catalog.pager.store

import android.os.Parcelable
import store2.Store
import kotlinx.parcelize.Parcelize

interface CatalogPagerStore :
    Store<CatalogPagerStore.Intent, CatalogPagerStore.State, CatalogPagerStore.Label> {

    sealed class Intent {
        data class OnPagerPositionChanged(val pagerPosition: Int) : Intent()
        object Start : Intent()
        object Refresh : Intent()
        object Retry : Intent()
        object Back : Intent()
        object Close : Intent()
    }

    sealed class Message {
        /**
         * With no argument this defaults to false, the same default as
         * State.isRestaurantsFeatureEnabled.
         */
        data class RestaurantFeatureEnabled(val isFeatureEnabled: Boolean = false) : Message()
        data class PagerPositionChanged(val pagerPosition: Int) : Message()
        data class RestaurantEnableStatusReceived(val isEnabled: Boolean) : Message()
    }

    sealed class Label {
        object Loading : Label()
        object Idle : Label()
        /**
         * Holds the Throwable itself, so equality of this data class depends on the error's own
         * equals.
         */
        data class ProcessError(val error: Throwable) : Label()
        object Done : Label()
        object Cancelled : Label()
    }

    /**
     * Every field has a default, so State() is a valid starting value with pagerPosition 0.
     */
    @Parcelize
    data class State(
        val isRestaurantsFeatureEnabled: Boolean = false,
        val isRestaurantsEnabled: Boolean = false,
        val isEditOrderMode: Boolean = false,
        val pagerPosition: Int = 0
    ) : Parcelable

    /**
     * Event is not one of the Store type parameters.
     */
    sealed class Event {
        object Opened : Event()
        object Resumed : Event()
        object Paused : Event()
        object Destroyed : Event()
    }
}
