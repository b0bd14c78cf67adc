/*
 * Draws a divider line beneath each visible RecyclerView child and insets every item vertically by
 * content_margin_8 and horizontally by content_margin_16, unless the item's id is in excludedIds.
 * Both methods read content_margin_8, so each line falls at the bottom edge of its item's inset
 * space.
 */
package app.productlist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

class ProductDividerDecoration(
    @ColorInt private val dividerColor: Int,
    private val excludedIds: List<Long> = emptyList()
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        strokeWidth = 4f
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Starting left of zero and ending past the width lets the line run through the parent's
        // padding on both sides.
        val left = -parent.paddingLeft
        val right = parent.width + parent.paddingRight
        val margin = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)

        parent.children.forEach { view ->

            val params = view.layoutParams as RecyclerView.LayoutParams
            // view.bottom excludes decoration offsets, so adding margin reaches the edge of the
            // bottom inset.
            val y = view.bottom + margin + params.bottomMargin

            c.drawLine(left.toFloat(), y.toFloat(), right.toFloat(), y.toFloat(), dividerPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // This is RecyclerView.NO_ID unless the adapter has stable ids, so exclusions only match
        // with stable ids.
        val itemId = parent.getChildItemId(view)
        val resources = parent.resources
        val verticalOffset = resources.getDimensionPixelSize(Dimen.content_margin_8)
        // Items whose ids are excluded get no horizontal inset
        val horizontalOffset =
            if (excludedIds.contains(itemId)) 0 else resources.getDimensionPixelSize(Dimen.content_margin_16)

        with(outRect) {
            left = horizontalOffset
            right = horizontalOffset
            top = verticalOffset
            bottom = verticalOffset
        }
    }
}
