/*
 * Tells DiffUtil how two snapshots of the product list relate: products match by id, other items
 * by equality, and contents by full equality. When a matched product differs, the payload holds
 * ScreenRoute markers naming which of three fields changed.
 */
package app.product.adapter

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.productlist.ScreenRoute
import app.productlist.ScreenRoute.ScreenRouteCart
import app.productlist.ScreenRoute.ScreenRouteHome
import app.productlist.ScreenRoute.ScreenRouteNone

class ProductDiffCallback(
    private val oldItems: List<ProductListItem>,
    private val newItems: List<ProductListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        when {

            // A product whose fields changed still counts as the same item while its id holds, so
            // DiffUtil reports a change rather than a remove plus insert.
            oldItems[oldItemPosition] is ProductUiModel && newItems[newItemPosition] is ProductUiModel -> {
                (oldItems[oldItemPosition] as ProductUiModel).id == (newItems[newItemPosition] as ProductUiModel).id
            }

            else -> oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        val payload = mutableListOf<ScreenRoute>()

        if (oldItem is ProductUiModel && newItem is ProductUiModel) {
            if (oldItem.isFavorite != newItem.isFavorite) {
                payload.add(ScreenRouteHome)
            }
            if (oldItem.favoriteEnabledState != newItem.favoriteEnabledState) {
                payload.add(ScreenRouteCart)
            }
            if (oldItem.buyState != newItem.buyState) {
                payload.add(ScreenRouteNone)
            }
        }

        // Example: only isFavorite flips from false to true, giving [ScreenRouteHome]; if
        // isFavorite and buyState both change, [ScreenRouteHome, ScreenRouteNone]. If none of the
        // three differ, null is returned and the change carries no payload.
        return payload.takeIf { it.isNotEmpty() }
    }

}
