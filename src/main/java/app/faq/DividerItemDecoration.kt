/*
 * Draws a horizontal divider between RecyclerView rows and reserves the gap it sits in.
 * getItemOffsets gives each row after the first a top offset of content_margin_40 pixels. onDraw
 * paints the drawable half that distance below every child except the adapter's last item, so the
 * line falls in the middle of that gap.
 */
package app.faq

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import app.di2.Dimen

class DividerItemDecoration(
    dividerDrawable: Drawable,
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable
    private val dividerHeight: Int

    init {
        divider = dividerDrawable
        // Read once here; every divider is drawn this many pixels tall.
        dividerHeight = dividerDrawable.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter this is 0, so the child at position 0 counts as the last item.
        val lastItemIndex = parent.adapter?.itemCount?.minus(1) ?: 0
        val leftMargin = parent.resources.getDimensionPixelSize(Dimen.content_margin_40) / 2
        parent.children.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            // An unplaced child is skipped; the children after it still get their dividers.
            if (position == RecyclerView.NO_POSITION) return@forEach
            val isLastItem = position == lastItemIndex
            if (isLastItem) {
                return@forEach
            }
            val left = child.left
            // Example: with a 40px margin, the next row begins 40px below this child and the
            // divider begins 20px below it.
            val top = child.bottom + leftMargin
            val right = child.right
            val bottom = top + dividerHeight
            divider.bounds = Rect(left, top, right, bottom)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalCount = parent.adapter?.itemCount ?: 0
        val lastElementIndex = parent.adapter?.itemCount?.minus(1) ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        val isLastItem = itemPosition == lastElementIndex
        val isFirstItem = itemPosition == 0
        val leftMargin = parent.resources.getDimensionPixelSize(Dimen.content_margin_40)
        // Only the top edge varies: position 0 gets 0, and every later row gets the full margin
        // that onDraw halves.
        when {
            (totalCount == 1) -> {
                outRect.top = 0
                outRect.bottom = 0
            }
            isFirstItem -> {
                outRect.top = 0
                outRect.bottom = 0
            }
            isLastItem -> {
                outRect.top = leftMargin
                outRect.bottom = 0
            }
            else -> {
                outRect.top = leftMargin
                outRect.bottom = 0
            }
        }
    }

    companion object
}
