/*
 * Builds a list adapter for product rows by registering one delegate that passes row clicks,
 * favorite clicks and quantity changes to the given callbacks. A diff callback shared by all
 * instances treats two items as the same row when their itemId matches and as unchanged when they
 * are equal. When a cart product's change state differs between versions, it sends a
 * partial-update payload.
 */
package app.listing

import androidx.recyclerview.widget.DiffUtil
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.cart4.ItemState
import app.list.diff.Identifiable
import app.product.state.MeasureType
import app.adapter.ListAdapterBase

class ProductListAdapter(
        clickListener: ((CartProductUiModel) -> Unit)? = null,
        onFavoriteClicked: ((CartProductUiModel) -> Unit)? = null,
        changeListener: (CartProductUiModel, Double, MeasureType, CartUpdateKind, Boolean) -> Unit
) : ListAdapterBase<Identifiable>(diffCallback) {

    init {
        delegatesManager.addDelegate(createDelegate(
                onItemClick = clickListener,
                onFavoriteClick = onFavoriteClicked,
                changeListener = changeListener
        ))
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<Identifiable> =
                object : DiffUtil.ItemCallback<Identifiable>() {
                    override fun areItemsTheSame(
                            oldItem: Identifiable,
                            newItem: Identifiable
                    ): Boolean = oldItem.itemId == newItem.itemId

                    override fun areContentsTheSame(
                            oldItem: Identifiable,
                            newItem: Identifiable
                    ): Boolean = oldItem == newItem

                    override fun getChangePayload(
                            oldItem: Identifiable,
                            newItem: Identifiable
                    ): Any? {
                        val diff = mutableListOf<Any>()
                        // The check is on reference identity, so an equal but distinct changeState
                        // instance still counts as a change and adds the ItemState.Empty marker.
                        if (oldItem is CartProductUiModel && newItem is CartProductUiModel && oldItem.changeState !== newItem.changeState) {
                            diff.add(ItemState.Empty)
                        }
                        // Null, when nothing was recorded, makes DiffUtil fall back to a full
                        // rebind instead of a payload update.
                        return if (diff.isEmpty()) null else diff
                    }
                }
    }

}
