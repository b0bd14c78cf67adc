/*
 * Insets every item by the content_margin_16 dimension horizontally and content_margin_8
 * vertically, then draws the divider inside the lower inset. Item view types are compared with
 * CartItemType values, so the adapter must report those values as its view types. Skipped children
 * still leave their margins, because offsets are applied to every item regardless of type.
 */
package app.ui.list2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.CartItemType
import app.di2.Dimen

/**
 * Draws a [Drawable] divider below each item, except after a last product item and next to title items.
 */
class SectionDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int = divider.intrinsicHeight

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val lastChildPosition = if (adapter == null) 0 else adapter.itemCount - 1
        val dividerMarginPx = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)
        parent.children.forEach { childView: View ->
            val childPosition = parent.getChildAdapterPosition(childView)

            if (childPosition == RecyclerView.NO_POSITION) {
                // An unbound child is skipped; dividers are still drawn for the other children.
                return@forEach
            }

            val currentLayout = parent.adapter?.getItemViewType(childPosition)

            // nextLayout stays null for the final adapter position, so only the current item's own
            // type can match a title there.
            val nextLayout = parent.adapter
                ?.takeIf { childPosition < it.itemCount - 1 }
                ?.getItemViewType(childPosition + 1)

            if (childPosition == lastChildPosition && currentLayout == CartItemType.PRODUCT.value) {
                return@forEach
            }

            if (currentLayout == CartItemType.TITLE.value ||
                nextLayout == CartItemType.TITLE.value
            ) {
                return@forEach
            }

            val left = childView.left
            // The divider begins dividerMarginPx below the child, inside the bottom offset set in
            // getItemOffsets; for example, child bottom 300 and margin 8 give top 308, with bottom
            // 308 plus the drawable height.
            val top = childView.bottom + dividerMarginPx
            val right = childView.right
            val bottom = top + dividerHeight

            // One drawable instance is shared by all children, so its bounds are set again before
            // each draw.
            divider.setBounds(Rect(left, top, right, bottom))
            divider.draw(c)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val resources = parent.resources
        val marginVertical = resources.getDimensionPixelSize(Dimen.content_margin_8)
        val marginHorizontal = resources.getDimensionPixelSize(Dimen.content_margin_16)
        outRect.right = marginHorizontal
        outRect.left = marginHorizontal
        outRect.top = marginVertical
        outRect.bottom = marginVertical
    }

    private companion object
}
