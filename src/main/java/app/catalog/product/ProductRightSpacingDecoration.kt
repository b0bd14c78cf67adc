/*
 * Gives every item a right inset of content_margin_12, resolved to pixels on each call, including
 * the last item.
 */
package app.catalog.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class ProductRightSpacingDecoration : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		outRect.right = parent.resources.getDimensionPixelSize(Dimen.content_margin_12)
	}
}
