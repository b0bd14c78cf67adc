/*
 * Declares the types this store exchanges through Store: Refresh and pager-position intents go in,
 * a parcelable State holding the pager position comes out, and labels report a caught Throwable or
 * dismissal.
 */
package ru.caldefen.domain.feature.lannevan.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface LanneVanStore : Store<LanneVanStore.Intent, LanneVanStore.State, LanneVanStore.Label> {

    sealed class Intent {
        object Refresh : Intent()
        data class OnPagerPositionChanged(val pagerPosition: Int) : Intent()
    }

    /**
     * Saved through Parcelize; with no argument pagerPosition starts at index 0.
     */
    @Parcelize
    data class State(
        val pagerPosition: Int = 0
    ) : Parcelable {
        /**
         * LanneVanArgs parcels these constants by name, so renaming one breaks restoring
         * previously saved args.
         */
        enum class PageType { CHAT_SUPPORT, CHAT_ORDER }
    }

    sealed class News {
        /**
         * Init carries a page type, the same enum that LanneVanArgs parcels by name.
         */
        data class Init(val pageType: State.PageType) : News()

    }

    /**
     * PagerChange holds the same kind of index as OnPagerPositionChanged, but as its own sealed
     * type.
     */
    sealed class PagerChange {
        data class PagerPositionChanged(val pagerPosition: Int) : PagerChange()
    }

    sealed class Label {
        data class ProcessError(val error: Throwable) : Label()
        object Dismissed : Label()
    }
}
