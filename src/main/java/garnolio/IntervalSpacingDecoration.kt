/*
 * Sets spacing around grid items by alternating position parity: odd positions get left spacing
 * and even positions get right spacing, and every item except those in the final row gets bottom
 * spacing. Both sizes come from dimension resources on each call.
 */
package garnolio

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.di2.Dimen

internal class IntervalSpacingDecoration : RecyclerView.ItemDecoration() {

    private fun Int.isEven() = this % 2 == 0

    private fun Int.isOdd() = this % 2 != 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) = with(parent) {
        val itemCount = adapter?.itemCount ?: 0
        val position = getChildAdapterPosition(view)
        val isLast = position == itemCount - 1
        val isPreLast = position == itemCount - 2

        val sideSpacing = resources.getDimensionPixelSize(Dimen.content_margin_8)
        val bottomSpacing = resources.getDimensionPixelSize(Dimen.content_margin_16)

        // Each neighbouring pair (even, odd) gets spacing on the sides that face each other, so
        // the gap between them is twice sideSpacing.
        when {
            position.isOdd() -> outRect.left = sideSpacing
            position.isEven() -> outRect.right = sideSpacing
        }

        // Items of the last row get no bottom spacing
        if (!isLast && (!itemCount.isEven() || !isPreLast)) {
            // With itemCount 6, positions 4 and 5 get no bottom spacing. With itemCount 5, only
            // position 4 is skipped, because position 3 sits in a full row above it.
            outRect.bottom = bottomSpacing
        }
    }
}
