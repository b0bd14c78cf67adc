/*
 * Allows swipe-to-delete only on address rows and leaves the placeholder and other rows fixed,
 * while deletion itself goes to SwipeToDeleteCallback through onDelete.
 */
package app.address6

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.address2.AddressItem
import app.ui.list2.SwipeToDeleteCallback
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AddressSwipeToDeleteCallback(context: Context, onDelete: (Int) -> Unit): SwipeToDeleteCallback(context, onDelete) {

    override fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Holders of any other type are never swipeable.
        if(viewHolder is AdapterDelegateViewBindingViewHolder<*, *>) {
            val item = viewHolder.item
            return item is AddressItem.Item
        }
        return false
    }
}
