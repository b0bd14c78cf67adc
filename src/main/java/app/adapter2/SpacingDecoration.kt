package app.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Five items give lastIndex 4. With no adapter it is 0, and position 0 still keeps the
        // margin as first.
        val lastIndex = parent.getAdapter()?.getItemCount()?.minus(1) ?: 0
        val adapterPosition = parent.getChildAdapterPosition(view)
        val isFirst = (adapterPosition == 0)
        val isLast = (adapterPosition == lastIndex)
        val margin = parent.getResources().getDimensionPixelSize(Dimen.content_margin_8)
        // Right spacing on every item except the last one; the first item always keeps it.
        outRect.right = (if (isFirst || !isLast) margin else 0)
    }

    companion object
}
