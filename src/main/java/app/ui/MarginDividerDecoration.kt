/*
 * Vertical RecyclerView decoration that gives every item a top and bottom offset of
 * content_margin_8. Besides the dividers the base class draws between items, it draws one extra
 * divider above the first attached child.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen

internal class MarginDividerDecoration(context: Context, private val divider: Drawable) :
    DividerItemDecoration(context, VERTICAL) {

    /**
     * Handing the drawable to the base class makes super.onDraw draw this same drawable between
     * items.
     */
    init {
        setDrawable(divider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerTopMargin = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        if (childCount > 0) {
            // Рисует разделитель над первым элементом списка
            val child: View = parent.getChildAt(0)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: child top 100, bottom margin 0 and a 16 px margin give top 84, the start of
            // the top offset reserved in getItemOffsets; bottom is 84 plus the drawable's
            // intrinsic height.
            val top: Int = child.top - params.bottomMargin - dividerTopMargin
            val bottom: Int = top + divider.intrinsicHeight
            divider.bounds = Rect(left, top, right, bottom)
            divider.draw(c)
        }
        super.onDraw(c, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = parent.resources.getDimensionPixelSize(Dimen.content_margin_8)
        outRect.top = margin
        outRect.bottom = margin
    }
}
