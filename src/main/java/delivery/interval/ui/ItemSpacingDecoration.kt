/*
 * Adds horizontal gaps between RecyclerView items, using the adapter's size to tell the first and
 * last positions from the others.
 */
package delivery.interval.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterItems = parent.adapter?.itemCount
        // Holds the last index, not the count. With 5 items it is 4, so position 0 gets right
        // spacing only, position 4 left only, and positions 1 to 3 both sides. A single item
        // counts as first.
        val itemCount = if (adapterItems == null) 0 else adapterItems - 1
        val currentItem = parent.getChildAdapterPosition(view)
        val isFirst = currentItem == 0
        val isLast = currentItem == itemCount
        val spacing = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)
        // First item is spaced on the right, last on the left, the rest on both sides
        if (isFirst) {
            outRect.right = spacing
        } else if (isLast) {
            outRect.left = spacing
        } else {
            outRect.left = spacing
            outRect.right = spacing
        }
    }

    companion object
}
