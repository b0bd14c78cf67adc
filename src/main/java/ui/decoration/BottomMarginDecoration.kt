/*
 * Gives each feed item a bottom margin, and the first item a top margin as well. Cart-product
 * blocks in the main feed adapter get no offsets at all.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.MainFeedAdapter
import app.di2.Dimen
import app.home.blocks.HomeBlock

class BottomMarginDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, are skipped.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val isWidgetCartProduct = when (val adapter = parent.adapter) {
            is MainFeedAdapter -> {
                // With any other adapter, a null item list or an out-of-range position, the item
                // is treated as a non-cart item.
                adapter.items?.getOrNull(adapterPosition) is HomeBlock.CartProductsUpdatable
            }
            else -> false
        }
        if (isWidgetCartProduct) return
        val isFirstPosition = adapterPosition == 0
        val margin = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
        outRect.bottom = margin
        if (isFirstPosition) {
            outRect.top = margin
        }
    }
}
