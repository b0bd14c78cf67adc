/*
 * Adds content_margin_16 of space above each item except the one at adapter position 0. Stacked
 * items are separated by gaps, but there is no gap before the first item.
 */
package app.catalog.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class ProductTopSpacingDecoration : RecyclerView.ItemDecoration() {

	companion object {

		private const val FIRST_ELEMENT_POSITION = 0
	}

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val position = parent.getChildAdapterPosition(view)
		val topOffset = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)

		// A view that is being removed has no adapter position (-1), so it is not matched as the
		// first element and gets the full top offset.
		outRect.top = if (position == FIRST_ELEMENT_POSITION)
			0 else topOffset
	}
}
