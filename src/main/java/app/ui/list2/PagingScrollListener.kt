/*
 * Reports scroll progress to a subclass so it can load further pages. Each onScrolled call reads
 * the first visible position when scrolling up, and the last when scrolling down or not moving
 * vertically. It calls onLoadMore whenever that position differs from the one seen on the previous
 * call. reset clears the remembered position to 0, and only linear or grid layout managers can be
 * passed in.
 */
package app.ui.list2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class PagingScrollListener : RecyclerView.OnScrollListener {

    private val layoutManager: RecyclerView.LayoutManager
    private var visibleThreshold = 5
    private var previousPosition = 0

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
        // A grid shows several items per row, so the threshold scales with the span count; for
        // example, 3 spans gives 15.
        visibleThreshold = 5 * layoutManager.spanCount
    }

    private fun findLastVisiblePosition(): Int = when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            findMaxPosition(lastVisibleItemPositions)
        }
        is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> throw IllegalArgumentException("Layout manager is not supported")
    }

    private fun findFirstVisiblePosition(): Int = when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            val firstVisiblePositions = layoutManager.findFirstVisibleItemPositions(null)
            findMinPosition(firstVisiblePositions)
        }
        is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        else -> throw IllegalArgumentException("Layout manager is not supported")
    }

    /**
     * Returns the largest entry, or 0 for an empty array; for example, [4, 9, 7] gives 9.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        return when {
            lastVisibleItemPositions.isEmpty() -> 0
            else -> {
                var maxValue = lastVisibleItemPositions[0]

                for (i in 1..lastVisibleItemPositions.lastIndex) {
                    if (maxValue < lastVisibleItemPositions[i]) {
                        maxValue = lastVisibleItemPositions[i]
                    }
                }
                maxValue
            }
        }
    }

    /**
     * Returns the smallest entry, or 0 for an empty array; for example, [4, 9, 7] gives 4.
     */
    private fun findMinPosition(firstVisiblePositions: IntArray): Int {
        return when {
            firstVisiblePositions.isEmpty() -> 0
            else -> {
                var minValue = firstVisiblePositions[0]

                for (i in 1..firstVisiblePositions.lastIndex) {
                    if (minValue > firstVisiblePositions[i]) {
                        minValue = firstVisiblePositions[i]
                    }
                }
                minValue
            }
        }
    }

    fun reset() {
        // After a reset, the next scroll to any nonzero position triggers onLoadMore, even if that
        // position was reported before.
        previousPosition = 0
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val currentPosition: Int = if (dy < 0) {
            findFirstVisiblePosition()
        } else {
            findLastVisiblePosition()
        }

        // Repeated callbacks at the same position, as during small scrolls within one item, do not
        // trigger loading again.
        if (currentPosition != previousPosition) {
            onLoadMore(currentPosition)
        }

        previousPosition = currentPosition
    }

    /**
     * Receives the newly reached position, which may repeat an earlier value if the user scrolled
     * away and back.
     */
    protected abstract fun onLoadMore(latestVisiblePosition: Int)
}
