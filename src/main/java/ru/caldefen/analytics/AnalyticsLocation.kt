package ru.caldefen.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where on a page an action started, for analytics: a fixed type string plus the id and name of
 * the block, like [AnalyticsPage].
 */
sealed class AnalyticsLocation(val type: String) : Parcelable {

    abstract val id: String?
    abstract val name: String?

    @Parcelize
    data class Combo(override val id: String?, override val name: String?) : AnalyticsLocation("combo")

    @Parcelize
    data class Banner(override val id: String?, val title: String?) : AnalyticsLocation("banner") {
        override val name: String? get() = title
    }

    @Parcelize
    data class ItemFeed(val feedId: String?) : AnalyticsLocation("item_feed") {
        override val id: String? get() = feedId
        override val name: String? get() = null
    }
}
