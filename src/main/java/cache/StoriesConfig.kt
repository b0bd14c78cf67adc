/*
 * Parcelable choice of which stories to use: all, viewed, not viewed, or by a time in seconds.
 */
package cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoriesConfig : Parcelable {
    @Parcelize
    object All : StoriesConfig()

    @Parcelize
    object Viewed : StoriesConfig()

    @Parcelize
    object NotViewed : StoriesConfig()

    @Parcelize
    data class ByTime(
        private val seconds: Long,
    ) : StoriesConfig()

    companion object
}
