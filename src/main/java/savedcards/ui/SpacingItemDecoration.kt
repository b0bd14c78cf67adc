/*
 * Gives every list item the same content_margin_4 inset on all four sides, so neighbouring items
 * end up separated by twice that dimension.
 */
package savedcards.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // The dimension is resolved from resources on each call, once per side.
        outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.content_margin_4)
        outRect.left = parent.resources.getDimensionPixelSize(R.dimen.content_margin_4)
        outRect.right = parent.resources.getDimensionPixelSize(R.dimen.content_margin_4)
        outRect.top = parent.resources.getDimensionPixelSize(R.dimen.content_margin_4)
    }
}
