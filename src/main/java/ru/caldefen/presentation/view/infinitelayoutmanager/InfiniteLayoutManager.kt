/*
 * Keeps one anchor, the adapter index and start coordinate of the first laid-out item, and on
 * every layout pass and scroll detaches all views and rebuilds the row from it, wrapping indexes
 * with floorMod. onLayoutChildren refreshes the anchor from the current first child, scrolls shift
 * only its offset, and scrollToPosition resets it to the start edge, so the anchor is the only
 * state carried between passes.
 */
package ru.caldefen.presentation.view.infinitelayoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in one row or column that never ends: after the last item comes the first
 * again, in both scroll directions. With [reverseLayout] the items follow in reverse order.
 */
class InfiniteLayoutManager(
    private val orientation: Int,
    private val reverseLayout: Boolean,
) : RecyclerView.LayoutManager() {

    /** Adapter index of the first laid-out item and where its start edge lies. */
    private var anchorIndex = 0
    /**
     * Coordinate along the scroll axis, including the item's start margin, in the same units as
     * startEdge and endEdge.
     */
    private var anchorOffset = 0

    /**
     * Index change from one laid-out item to the next; when reversed it is -1, so item 3 follows
     * item 4.
     */
    private val step get() = if (reverseLayout) -1 else 1

    fun getOrientation(): Int = orientation

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    override fun canScrollHorizontally() = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically() = orientation == RecyclerView.VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Reading the anchor from the first child keeps the visible position across data changes
        // and relayouts; on the first pass the defaults 0 and 0 are used.
        if (childCount > 0) {
            val first = getChildAt(0)!!
            anchorIndex = getPosition(first)
            anchorOffset = startOf(first)
        }
        layout(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    override fun scrollToPosition(position: Int) {
        anchorIndex = position
        // The target item is placed flush with the start padding.
        anchorOffset = startEdge()
        requestLayout()
    }

    /**
     * Children are added in order from the start edge, so child 0 is the first item laid out and
     * may be only partly visible.
     */
    fun findFirstVisiblePositionItemAdapterIndex(): Int = getChildAt(0)?.let(::getPosition) ?: RecyclerView.NO_POSITION

    fun findLastVisiblePositionItemAdapterIndex(): Int =
        getChildAt(childCount - 1)?.let(::getPosition) ?: RecyclerView.NO_POSITION

    /**
     * Turns a direction in adapter order (-1 towards smaller indexes, 1 towards bigger) into a
     * scroll direction of the layout.
     */
    fun mapDirection(adapterDirection: Int): Int = adapterDirection * step

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // Any non-zero delta is consumed in full, since the row never ends and so never hits an
        // edge; an empty layout or a zero delta consumes nothing.
        if (childCount == 0 || delta == 0) return 0
        // Content moves against the scroll: dx 30 takes the offset from 0 to -30.
        anchorOffset -= delta
        layout(recycler)
        return delta
    }

    /**
     * Lays items from the anchor until the end edge is covered, wrapping the index around the
     * item count; items that scrolled wholly past the start edge hand the anchor to the next one.
     */
    private fun layout(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        if (count == 0) return
        val start = startEdge()
        val end = endEdge()
        // floorMod keeps the index in 0 until count even after negative or large values:
        // floorMod(-1, 5) is 4, and scrollToPosition(7) with 5 items lands on 2.
        anchorIndex = Math.floorMod(anchorIndex, count)
        // When the anchor starts after the start edge, as after scrolling back, earlier items are
        // measured and put in front until the gap closes; offset 20 with a previous item of 50
        // moves the anchor back to -30.
        while (anchorOffset > start) {
            val previous = Math.floorMod(anchorIndex - step, count)
            val size = measuredSize(recycler, previous)
            // A zero-sized item would never close the gap, so the loop stops instead of spinning.
            if (size <= 0) break
            anchorIndex = previous
            anchorOffset -= size
        }
        var index = anchorIndex
        var offset = anchorOffset
        while (offset < end) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val size = sizeOf(view)
            // A zero-sized item would never advance the offset, so it is recycled and filling
            // stops.
            if (size <= 0) {
                removeAndRecycleView(view, recycler)
                break
            }
            val next = Math.floorMod(index + step, count)
            // An item ending at or before the start edge has scrolled wholly out, so it is
            // recycled and the anchor passes to the next; offset -60, size 50, start 0 gives a new
            // anchor at -10.
            if (offset + size <= start) {
                removeAndRecycleView(view, recycler)
                anchorIndex = next
                anchorOffset = offset + size
            } else {
                place(view, offset, size)
            }
            offset += size
            index = next
        }
    }

    /**
     * Adds the view only to measure it and recycles it at once; used for items in front of the
     * anchor, which are not placed in this pass.
     */
    private fun measuredSize(recycler: RecyclerView.Recycler, index: Int): Int {
        val view = recycler.getViewForPosition(index)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        val size = sizeOf(view)
        removeAndRecycleView(view, recycler)
        return size
    }

    private fun place(view: View, offset: Int, size: Int) {
        if (orientation == RecyclerView.HORIZONTAL) {
            // The item sits at the start padding of the cross axis, with its measured cross size.
            layoutDecoratedWithMargins(view, offset, paddingTop, offset + size, paddingTop + crossSizeOf(view))
        } else {
            layoutDecoratedWithMargins(view, paddingLeft, offset, paddingLeft + crossSizeOf(view), offset + size)
        }
    }

    private fun margins(view: View) = view.layoutParams as RecyclerView.LayoutParams

    /**
     * Sizes include margins, matching layoutDecoratedWithMargins in place, so consecutive items
     * meet margin edge to margin edge.
     */
    private fun sizeOf(view: View) = if (orientation == RecyclerView.HORIZONTAL) {
        getDecoratedMeasuredWidth(view) + margins(view).leftMargin + margins(view).rightMargin
    } else {
        getDecoratedMeasuredHeight(view) + margins(view).topMargin + margins(view).bottomMargin
    }

    private fun crossSizeOf(view: View) = if (orientation == RecyclerView.HORIZONTAL) {
        getDecoratedMeasuredHeight(view) + margins(view).topMargin + margins(view).bottomMargin
    } else {
        getDecoratedMeasuredWidth(view) + margins(view).leftMargin + margins(view).rightMargin
    }

    private fun startOf(view: View) = if (orientation == RecyclerView.HORIZONTAL) {
        // Subtracting the start margin gives the same margin-inclusive coordinate that place was
        // given, so re-reading the anchor does not shift items.
        getDecoratedLeft(view) - margins(view).leftMargin
    } else {
        getDecoratedTop(view) - margins(view).topMargin
    }

    private fun startEdge() = if (orientation == RecyclerView.HORIZONTAL) paddingLeft else paddingTop

    private fun endEdge() = if (orientation == RecyclerView.HORIZONTAL) width - paddingRight else height - paddingBottom
}
