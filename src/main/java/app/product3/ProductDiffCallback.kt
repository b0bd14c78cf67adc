package app.product3

import androidx.recyclerview.widget.DiffUtil
import app.cart.model.CartItem
import app.list.diff.Identifiable

/**
 * [DiffUtil.ItemCallback] для списка продуктов.
 *
 * Если модели списка одинаковы по [app.list.diff.Identifiable.itemId], то продукты считаются
 * одним и тем же элементом.
 */
internal object ProductDiffCallback : DiffUtil.ItemCallback<CartItem>() {
    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        // Items that are not Identifiable fall back to equality, so any change turns them into a
        // remove plus an insert rather than an update.
        return if (oldItem is Identifiable && newItem is Identifiable) {
            oldItem.itemId == newItem.itemId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        return oldItem == newItem
    }
}
