/*
 * Adds spacing for a grid that pairs items by adapter position. Each item gets a top gap and the
 * outside margin on one side. The side facing its partner gets catalog_items_horizontal_margin.
 * Items in the final pair also get a bottom gap.
 */
package app.catalog3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    private fun isEvenIndex(index: Int) = index % 2 == 0
    private fun isOddIndex(index: Int) = index % 2 != 0

    @Suppress("ComplexCondition")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no adapter attached, lastPosition falls back to 0.
        val itemsCount = parent.adapter?.itemCount
        val lastPosition = itemsCount?.minus(1) ?: 0
        val position = parent.getChildAdapterPosition(view)
        val isPositionLast = position == lastPosition
        val isPositionPenultimate = position == lastPosition - 1

        val resources = parent.resources
        val outsideMargin = resources.getDimensionPixelSize(Dimen.catalog_items_outside_margin)
        val horizontalMargin = resources.getDimensionPixelSize(Dimen.catalog_items_horizontal_margin)

        outRect.left = outsideMargin
        outRect.right = outsideMargin

        // Even positions keep the outside margin on the left and take the horizontal margin on the
        // right, and odd positions mirror this.
        when {
            isOddIndex(position) -> {
                outRect.top = outsideMargin
                outRect.left = horizontalMargin
            }
            isEvenIndex(position) -> {
                outRect.top = outsideMargin
                outRect.right = horizontalMargin
            }
        }

        when {
            // With 5 items, lastPosition is 4 (even), so only position 4 gets a bottom gap. With 6
            // items, lastPosition is 5 (odd), so positions 4 and 5 both get it.
            isEvenIndex(lastPosition) && isPositionLast ->
                outRect.bottom = horizontalMargin
            isOddIndex(lastPosition) &&
                    (isPositionPenultimate || isPositionLast) ->
                outRect.bottom = horizontalMargin
        }

    }
}
