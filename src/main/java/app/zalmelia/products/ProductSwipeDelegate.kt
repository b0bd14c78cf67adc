/*
 * Swipe-to-delete callback for the product list. It forwards onDelete to SwipeToDeleteCallback and
 * lets only ProductViewHolder rows be swiped, so header rows stay fixed.
 */
package app.zalmelia.products

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.SwipeToDeleteCallback

class ProductSwipeDelegate(
    context: Context,
    onDelete: ((Int) -> Unit)?
) : SwipeToDeleteCallback(context, onDelete) {

    override fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is ProductAdapterDelegate.ProductViewHolder
    }
}
