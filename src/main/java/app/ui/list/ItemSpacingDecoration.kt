/*
 * Item decoration that adds a content_margin_16 gap above every row, the first row included.
 */
package app.ui.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

internal class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
		// The dimension is read from resources on each call.
		outRect.top = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
	}
}
