/*
 * Throttles clicks on a restaurant banner row and passes listener the item the holder is bound to
 * at click time.
 */
package app.banner4

import android.os.SystemClock
import android.view.View
import app.banner.BannerUiModel
import app.binding.RestaurantBannerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ThrottledClickListenerB(
    private val intervalMs: Long,
    private val listener: (BannerUiModel) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<BannerUiModel, RestaurantBannerBinding>
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Clicks within intervalMs of the last handled one are ignored
        if (now - lastClickTime < intervalMs) {
            // With intervalMs 400 and a click handled at 1000 ms, a click at 1300 returns here
            // because 300 < 400, while one at 1450 is handled.
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        listener.invoke(holder.item)
    }
}
