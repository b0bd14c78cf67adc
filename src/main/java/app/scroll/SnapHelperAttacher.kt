/*
 * Picks the snap target for a linear list. A fast horizontal fling selects the last or first
 * visible item, and anything slower falls back to the view the base snap helper chooses.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class SnapHelperAttacher(
    private val velocityThreshold: Int = 5
) : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        return when {
            linearLayoutManager == null -> RecyclerView.NO_POSITION // No snapping if not LinearLayoutManager
            // velocityY is never read. With the default threshold of 5, a velocityX of 6 selects
            // the last visible item, while 5 falls through to the snap-view case.
            velocityX > velocityThreshold -> linearLayoutManager.findLastVisibleItemPosition()
            velocityX < -velocityThreshold -> linearLayoutManager.findFirstVisibleItemPosition()
            else -> {
                // Otherwise fall back to the position of the current snap view
                val centerView = findSnapView(layoutManager)
                // When findSnapView returns null, NO_POSITION is returned, so no snap target is
                // chosen.
                centerView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
            }
        }
    }
}
