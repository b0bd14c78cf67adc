/*
 * Adds top spacing to coupon list rows, chosen from the row's own view type and the type of the
 * row directly above it. getItemOffsets reads both types from the adapter. setTopSpacing then sets
 * one dimension resource as the top offset, or leaves the offset untouched.
 */
package app.coupons.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {

        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)

        // Views that are being removed or are not yet laid out have no adapter position, so they
        // get no offset.
        if (position == RecyclerView.NO_POSITION) return

        // A missing adapter gives -1, and the first row gets -1 as its previous type; -1 matches
        // no branch in setTopSpacing.
        setTopSpacing(
            outRect = outRect,
            parent = parent,
            viewType = adapter?.getItemViewType(position) ?: -1,
            previousViewType = if (position != 0 && adapter != null)
                                        adapter.getItemViewType(position - 1) else -1,
            isFirst = position == 0
        )

    }

    // View types are the ones registered in CouponListAdapter.
    private fun setTopSpacing(
        outRect: Rect, parent: RecyclerView, viewType: Int, previousViewType: Int, isFirst: Boolean
    ) {
        // Examples: type 2 after type 1 gets content_margin_12, type 2 after type 2 gets
        // content_margin_16, and a type 1 row gets content_margin_76 unless it is first. Type 0
        // rows get nothing.
        if (viewType == 2 && previousViewType == 1) {
            outRect.top = parent.resources.getDimensionPixelSize(Dimen.content_margin_12)
        } else if (viewType == 2 && previousViewType == 2) {
            outRect.top = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
        } else if (viewType == 1 && !isFirst) {
            outRect.top = parent.resources.getDimensionPixelSize(Dimen.content_margin_76)
        } else if (viewType == 3) {
            outRect.top = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)
        }
    }

    private companion object
}
