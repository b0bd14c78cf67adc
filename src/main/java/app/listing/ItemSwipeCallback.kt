/*
 * Limits swipe-to-delete to rows whose bound item is a CartProductUiModel.
 */
package app.listing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.CartProductUiModel
import app.ui.list2.SwipeToDeleteCallback
import bindingdelegates.AdapterBindingScope

class ItemSwipeCallback(context: Context, onDelete: (Int) -> Unit) : SwipeToDeleteCallback(context, onDelete) {

    override fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Holders that aren't an AdapterBindingScope, or whose item is another type or null, give
        // null here and so cannot be swiped.
        return (viewHolder as? AdapterBindingScope<*, *>)?.item is CartProductUiModel
    }
}
