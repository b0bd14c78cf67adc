/*
 * Adds grid-style divider lines to a RecyclerView and reserves room for them. getItemOffsets pads
 * every child top and bottom by the 12 margin. It also pads left and right by the 16 margin unless
 * the child's adapter item id is in the excluded list. onDraw then draws a line under each visible
 * child and a vertical line to the right of every other non-excluded child. Both methods find ids
 * through getChildItemId.
 */
package app.productlist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class ListDividerDecoration(
    @ColorInt private val dividerColor: Int,
    private val doNotApplyDecorationToList: List<Long>
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        // The width is in raw pixels, so the line looks thinner on denser screens.
        strokeWidth = 4f
    }

    private fun getChildItemId(parent: RecyclerView, view: View): Long? {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position gets a null id, which never matches the excluded list,
        // so that child is decorated.
        return if (position == RecyclerView.NO_POSITION) null else parent.adapter?.getItemId(position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Resources are looked up on each draw pass; the x offset matches the side padding from
        // getItemOffsets.
        val dividerInset = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
        val dividerPadding = parent.resources.getDimensionPixelSize(Dimen.content_margin_12)

        // Excluded children are left out of the alternation. For example, with children a, X
        // (excluded), b, c, a gets a line at (0-0)=0, X raises the count, b gives (2-1)=1 and gets
        // none, and c gives (3-1)=2 and gets one.
        var removedCount = 0
        // The horizontal line below is drawn for every child, excluded ones included.
        parent.children.forEachIndexed { index, view ->
            val childId = getChildItemId(parent, view)
            if (childId in doNotApplyDecorationToList) {
                removedCount++
            } else if ((index - removedCount) % 2 == 0) {
                // Draw the vertical divider on the right side of every other decorated child.
                c.drawLine(
                    view.right.toFloat() + dividerInset,
                    view.top.toFloat() - dividerPadding,
                    view.right.toFloat() + dividerInset,
                    view.bottom.toFloat() + dividerPadding,
                    dividerPaint
                )
            }

            // Draw the horizontal divider below each child, across the full width.
            c.drawLine(
                -parent.paddingLeft.toFloat(),  // draw all the way to the left padding limit
                view.bottom.toFloat() + dividerPadding,
                parent.width.toFloat() + parent.paddingRight.toFloat(), // all the way to the right padding limit
                view.bottom.toFloat() + dividerPadding,
                dividerPaint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childId = getChildItemId(parent, view)

        val dividerPadding = parent.resources.getDimensionPixelSize(Dimen.content_margin_12)
        // Excluded items get no side padding, so they span the full width without room for a
        // vertical divider.
        val dividerInset = if (childId in doNotApplyDecorationToList) {
            0
        } else {
            parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
        }
        // The same 12-pixel top and bottom gap is where onDraw places the horizontal line, below
        // each child's bottom edge.
        outRect.set(dividerInset, dividerPadding, dividerInset, dividerPadding)
    }

    companion object
}
