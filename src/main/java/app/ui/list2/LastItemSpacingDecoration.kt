/*
 * Adds a bottom gap under every list item except the last one, so items are spaced apart with no
 * trailing space at the end of the list.
 */
package app.ui.list2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter
        // With no adapter, position 0 counts as last, so the first item gets no gap.
        val lastPosition = if (adapter == null) 0 else adapter.itemCount - 1
        val isLastItem = parent.getChildAdapterPosition(view) == lastPosition

        val marginVertical = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)
        outRect.bottom = if (isLastItem) 0 else marginVertical
    }

    companion object
}
