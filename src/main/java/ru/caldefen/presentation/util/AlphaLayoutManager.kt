/*
 * Horizontal linear layout manager that fades items by how far each item's center lies from the
 * RecyclerView's center. After every horizontal scroll step and every completed layout, it sets
 * the alpha of each attached child's first inner view.
 */
package ru.caldefen.presentation.util

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class AlphaLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Alphas are computed from child positions after this scroll step is applied.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        updateItemAlphas()
        return scrolled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // This also covers the first layout and adapter changes, where no scroll happens.
        updateItemAlphas()
    }

    private fun updateItemAlphas() {
        if (orientation != HORIZONTAL) return

        val center = width / 2f

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = abs(center - childCenter)
            // For example, with a width of 1000, a child centered at 250 is 250 away and gets
            // alpha 0.75, while a centered child gets 1.
            val alpha = 1f - (distance / width)
            (child as ViewGroup).getChildAt(0).alpha = alpha
        }
    }

    companion object
}
