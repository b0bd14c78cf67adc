package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.vdvldrhtss_2

/**
 * velocityThreshold is compared against velocityX only; velocityY never affects the target.
 */
class SnapHelperAttacher(
    private val velocityThreshold: Int = 5
) : vdvldrhtss_2() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Any layout manager that is not a LinearLayoutManager yields NO_POSITION, so no snap
        // target is chosen.
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        return when {
            linearLayoutManager == null -> RecyclerView.NO_POSITION // No snapping if not LinearLayoutManager
            velocityX > velocityThreshold -> linearLayoutManager.r0()
            velocityX < velocityThreshold -> linearLayoutManager.p0()
            else -> {
                // Otherwise fall back to the position of the current snap view
                val centerView = lqeggnwhkg(layoutManager)
                centerView?.let { layoutManager.bfopjjpdmp(it) } ?: RecyclerView.NO_POSITION
            }
        }
    }
}
