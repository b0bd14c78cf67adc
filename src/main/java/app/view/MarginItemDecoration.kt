/*
 * Spaces RecyclerView items with equal top and bottom margins, custom outer edges for the first
 * and last items, and half the horizontal margin on each inner side so neighbours add up to the
 * full gap.
 */
package app.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val horizontalMargin: Int,
    private val verticalMargin: Int,
    private val firstMarginStart: Int,
    private val lastMarginEnd: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep the offsets set by
        // super.
        if (itemPosition == RecyclerView.NO_POSITION) return

        with(outRect) {
            bottom = verticalMargin
            top = verticalMargin

            left = when (itemPosition) {
                0 -> firstMarginStart
                else -> horizontalMargin / 2
            }
            // With horizontalMargin 16 and three items, the middle item gets left 8 and right 8; a
            // single item gets firstMarginStart and lastMarginEnd. An odd margin such as 15 rounds
            // down to 7 per side.
            right = when {
                state.itemCount > 0 && itemPosition == state.itemCount - 1 -> lastMarginEnd
                else -> horizontalMargin / 2
            }
        }
    }
}
