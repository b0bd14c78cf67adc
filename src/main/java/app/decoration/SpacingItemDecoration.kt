/*
 * Adds vertical gaps between RecyclerView rows. Every row except the last gets dimenPx below it.
 * With isOuterMargin, the first row also gets it above and the last row gets it below, so the list
 * is framed. Only top and bottom offsets are written; left and right are left untouched.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
    @param:Px private val dimenPx: Int, private val isOuterMargin: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        val isFirst = itemPosition == 0
        val isLast = itemPosition == lastPosition
        // Example with dimenPx 8 and three items: with outer margin on, rows get top/bottom 8/8,
        // 0/8, 0/8; with it off, 0/8, 0/8, 0/0. A single item gets 8/8 or 0/0.
        if (isOuterMargin && itemCount == 1) {
            outRect.top = dimenPx
            outRect.bottom = dimenPx
        } else if (itemCount == 1) {
            outRect.top = 0
            outRect.bottom = 0
        } else if (isOuterMargin && isFirst) {
            outRect.top = dimenPx
            outRect.bottom = dimenPx
        } else if (isFirst) {
            outRect.top = 0
            outRect.bottom = dimenPx
        } else if (isOuterMargin && isLast) {
            outRect.top = 0
            outRect.bottom = dimenPx
        } else if (isLast) {
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.top = 0
            outRect.bottom = dimenPx
        }
    }
}
