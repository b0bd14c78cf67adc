/*
 * Binds a ScrollingPagerIndicator to a RecyclerView that uses a LinearLayoutManager, turning item
 * scrolling into dot movement. attachToPager must run first: it stores the pager, adapter and
 * layout manager, registers an adapter observer and adds a scroll listener. While scrolling,
 * updateIndicatorPosition reports the fraction of the leading child that has passed the start
 * bound. When scrolling stops, a child lying fully inside the centered window sets the current
 * dot. The dot count comes only from the dotCount property, adapter positions at or past it wrap
 * by modulo, and child sizes are cached until detach.
 */
package ru.caldefen.presentation.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * [ScrollingPagerIndicator.PagerAttacher] implementation that targets a [RecyclerView] and works with [LinearLayoutManager] only.
 */
class PagerIndicatorAttacher : ScrollingPagerIndicator.PagerAttacher<RecyclerView> {

    /**
     * Used only when centered is false; since centered is fixed to true, the bounds come from the
     * centered branch whenever a RecyclerView is attached.
     */
    private var startOffset = 0
    private val centered = true

    private var recyclerView: RecyclerView? = null
    private var adapter: Adapter<*>? = null
    private var layoutManager: LinearLayoutManager? = null
    private var indicator: ScrollingPagerIndicator? = null
    private var scrollListener: OnScrollListener? = null
    private var dataObserver: AdapterDataObserver? = null
    /**
     * Every bound is computed from these sizes, which come from the first child with a nonzero
     * measurement, so all items are measured as if they were that size.
     */
    private var cachedChildWidth = 0
    private var cachedChildHeight = 0

    /**
     * Before attachToPager, indicator is null and the setter only stores the value, which
     * attachToPager then applies.
     */
    var dotCount = 0
        set(value) {
            field = value
            indicator?.setDotCount(value)
            updateIndicatorPosition()
        }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        // Both checks run before any state is stored, so a failed attach leaves the attacher
        // unchanged.
        if (pager.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("Only LinearLayoutManager is supported")
        } else if (pager.adapter == null) {
            throw IllegalStateException("RecyclerView has not Adapter attached")
        }
        this.layoutManager = pager.layoutManager as LinearLayoutManager
        this.recyclerView = pager
        this.adapter = pager.adapter
        this.indicator = indicator
        dataObserver = DotCountObserver(indicator, this)
        adapter?.registerAdapterDataObserver(dataObserver!!)
        indicator.setDotCount(dotCount)
        updateIndicatorPosition()

        scrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Settled scrolling snaps the indicator; the dot count is pushed again and
                // positions beyond it are ignored rather than wrapped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasCurrentPosition()) {
                    val position = findCurrentPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        indicator.setDotCount(dotCount)
                        if(position < dotCount){indicator.setCurrentPosition(position)}
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateIndicatorPosition()
            }
        }
        recyclerView?.addOnScrollListener(scrollListener!!)
    }

    /**
     * Resetting the caches makes the next attach measure children again; the stored views and
     * indicator remain referenced.
     */
    override fun detachFromPager() {
        dataObserver?.let {
            adapter?.unregisterAdapterDataObserver(it)
        }
        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }
        cachedChildWidth = 0
        cachedChildHeight = 0
    }

    /**
     * With a 1080 px wide RecyclerView and 800 px children, the window runs from 140 to 940 px.
     */
    private fun getStartBoundX(): Float {
        return if (centered && recyclerView != null) {
            (recyclerView!!.measuredWidth - getChildWidth()) / 2
        } else {
            startOffset.toFloat()
        }
    }

    private fun getEndBoundX(): Float {
        return if (centered && recyclerView != null) {
            (recyclerView!!.measuredWidth - getChildWidth()) / 2 + getChildWidth()
        } else {
            startOffset + getChildWidth()
        }
    }

    private fun getStartBoundY(): Float {
        return if (centered && recyclerView != null) {
            (recyclerView!!.measuredHeight - getChildHeight()) / 2
        } else {
            startOffset.toFloat()
        }
    }

    private fun getEndBoundY(): Float {
        return if (centered && recyclerView != null) {
            (recyclerView!!.measuredHeight - getChildHeight()) / 2 + getChildHeight()
        } else {
            startOffset + getChildHeight()
        }
    }

    /**
     * Returns 0 while no child has been measured, which makes the window the whole RecyclerView
     * width minus nothing.
     */
    private fun getChildWidth(): Float {
        if (cachedChildWidth == 0) {
            for (i in 0 until (recyclerView?.childCount ?: 0)) {
                val child = recyclerView?.getChildAt(i)
                if (child != null && child.measuredWidth != 0) {
                    cachedChildWidth = child.measuredWidth
                    break
                }
            }
        }
        return cachedChildWidth.toFloat()
    }

    private fun getChildHeight(): Float {
        if (cachedChildHeight == 0) {
            for (i in 0 until (recyclerView?.childCount ?: 0)) {
                val child = recyclerView?.getChildAt(i)
                if (child != null && child.measuredHeight != 0) {
                    cachedChildHeight = child.measuredHeight
                    break
                }
            }
        }
        return cachedChildHeight.toFloat()
    }

    /**
     * With the window 140..940, a child at x=140 and 800 wide fits (140..940) and its adapter
     * position is returned; one at x=150 ends at 950 and does not.
     */
    private fun findCurrentPosition(): Int {
        for (i in 0 until (recyclerView?.childCount ?: 0)) {
            val view = recyclerView?.getChildAt(i)
            if (view != null) {
                var pos = view.x
                var size = view.measuredWidth
                var sBound = getStartBoundX()
                var eBound = getEndBoundX()
                if (layoutManager?.orientation == RecyclerView.VERTICAL) {
                    pos = view.y
                    size = view.measuredHeight
                    sBound = getStartBoundY()
                    eBound = getEndBoundY()
                }
                if (pos >= sBound && pos + size <= eBound) {
                    val holder = recyclerView?.getChildViewHolder(view)
                    if (holder != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        return holder.adapterPosition
                    }
                }
            }
        }
        return RecyclerView.NO_POSITION
    }


    private fun hasCurrentPosition() = findCurrentPosition() != RecyclerView.NO_POSITION

    /**
     * Keeps the child with the smallest leading edge whose trailing edge still reaches the start
     * bound; a child is skipped if it ends before the current best starts or ends before the
     * bound.
     */
    private fun findClosestChildView(): View? {
        layoutManager ?: return null
        var pos = Int.MAX_VALUE
        var closestChild: View? = null
        val layoutManager = layoutManager!!
        val count = layoutManager.childCount
        for (i in 0 until count) {
            val child = layoutManager.getChildAt(i) ?: continue
            val cPos: Int
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                cPos = child.x.toInt()
                if (cPos + child.measuredWidth >= pos) continue
                if (child.measuredWidth + cPos < getStartBoundX()) continue
                pos = cPos
                closestChild = child
            } else {
                cPos = child.y.toInt()
                if (cPos + child.measuredHeight >= pos) continue
                if (child.measuredHeight + cPos < getStartBoundY()) continue
                pos = cPos
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * With start bound 140 and the closest child at x=-260, 800 wide, offset is 400/800 = 0.5, so
     * onPageScrolled(pos, 0.5) is sent. If dotCount is 5, adapter position 7 becomes 2; with
     * dotCount 0 nothing is sent.
     */
    private fun updateIndicatorPosition() {
        val closestChild = findClosestChildView() ?: return
        var pos: Int = recyclerView?.getChildAdapterPosition(closestChild) ?: RecyclerView.NO_POSITION
        if (pos == RecyclerView.NO_POSITION) return
        if (pos >= dotCount && dotCount != 0) {
            pos %= dotCount
        }
        var offset: Float
        var size: Int
        if (layoutManager?.orientation == RecyclerView.HORIZONTAL) {
            offset = getStartBoundX() - closestChild.x
            size = closestChild.measuredWidth
        } else {
            offset = getStartBoundY() - closestChild.y
            size = closestChild.measuredHeight
        }
        offset /= size.toFloat()
        // A child starting after the bound gives a negative offset and is not reported.
        if (offset in 0f..1f && pos < dotCount) {
            indicator?.onPageScrolled(pos, offset)
        }
    }

    /**
     * Every adapter change re-applies the stored dotCount rather than the adapter's item count,
     * then re-syncs the scroll offset.
     */
    private class DotCountObserver(
        private val indicator: ScrollingPagerIndicator,
        private val attacher: PagerIndicatorAttacher
    ) : AdapterDataObserver() {
        override fun onChanged() {
            refreshDots()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            refreshDots()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            refreshDots()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            refreshDots()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            refreshDots()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            refreshDots()
        }

        private fun refreshDots() {
            indicator.setDotCount(attacher.dotCount)
            attacher.updateIndicatorPosition()
        }
    }
}
