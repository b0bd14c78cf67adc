/*
 * Gives every RecyclerView item the same bottom offset, taken in pixels from the content_margin_28
 * dimension; the other sides of the rect are left untouched.
 */
package app.presentation.quanedex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class BottomMarginItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = parent.resources.getDimensionPixelSize(Dimen.content_margin_28)
    }
}
