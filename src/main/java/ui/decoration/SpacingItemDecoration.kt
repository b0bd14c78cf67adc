/*
 * Gives every item fixed top and bottom offsets and horizontal offsets between neighbours. The
 * outer side of the first and last items stays bare unless a flag asks for it.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.caldefen.presentation.view.infinitelayoutmanager.InfiniteLayoutManager

class SpacingItemDecoration(
    private val leftOffset: Int = 0,
    private val topOffset: Int = 0,
    private val rightOffset: Int = 0,
    private val bottomOffset: Int = 0,
    private val applyOnStart: Boolean = false,
    private val applyOnEnd: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isInfinite = parent.layoutManager is InfiniteLayoutManager
        outRect.top = topOffset
        outRect.bottom = bottomOffset
        // With three items, position 0 gets no left offset and position 2 no right offset unless
        // applyOnStart or applyOnEnd is set. An infinite layout has no ends, so every item gets
        // both sides.
        if (position > 0 || applyOnStart || isInfinite)
            outRect.left = leftOffset
        if (position < state.itemCount - 1 || applyOnEnd || isInfinite)
            outRect.right = rightOffset
    }
}
