/*
 * Builds the shopping list's RecyclerView adapter for ProductListItem entries by registering view
 * delegates and a shared diff callback. Constructor callbacks are only forwarded: most go to the
 * product delegate and onBtnChooseAllClicked goes to the select-all delegate, so the adapter
 * itself keeps no UI state. New lists are diffed off the main thread by AsyncListDiffer using
 * diffCallback. For product rows that stay in place, the callback sends a list of PurchaseHint
 * markers as the payload, one for each tracked field that changed.
 */
package app.shoppinglist

import androidx.recyclerview.widget.DiffUtil
import app.binding.LoadingItemBinding
import app.product.state.MeasureType
import app.purchase.ProductListItem
import app.purchase.PurchaseHint
import app.purchase.PurchaseProductUiModel
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class ShoppingListAdapter(
    onProductCardClicked: ((productId: String) -> Unit)?,
    onAddProductToCartClicked: (product: PurchaseProductUiModel, quantity: Double, quantityUnit: String, mode: MeasureType) -> Unit,
    onFavoriteProductClicked: (productId: String, isFavorite: Boolean) -> Unit,
    onChangeQuantityOrMeasureType: (productId: String, quantity: Double, measureUnit: String) -> Unit,
    onRightAction: (productId: String, itemStatus: ItemStatus) -> Unit,
    onLeftAction: (productId: String, itemStatus: ItemStatus) -> Unit,
    onBtnChooseAllClicked: (ItemStatus) -> Unit
) : AsyncListDifferDelegationAdapter<ProductListItem>(diffCallback) {

    init {
        // Delegates are tried in the order they are added, and the first one that accepts an item
        // handles it. The untyped loading-layout delegate matches any ProductListItem, so it must
        // stay last or it would take items meant for the specific delegates.
        delegatesManager
            .addDelegate(
                PurchaseProductDelegate.create(
                    onProductCardClicked,
                    onAddProductToCartClicked,
                    onFavoriteProductClicked,
                    onChangeQuantityOrMeasureType,
                    onRightAction,
                    onLeftAction
                )
            )
            .addDelegate(createTextItemDelegate())
            .addDelegate(createToBuyDelegate())
            .addDelegate(createSelectAllDelegate(onBtnChooseAllClicked))
            // Catch-all delegate for any remaining item
            .addDelegate(
                adapterDelegateViewBinding<ProductListItem, ProductListItem, LoadingItemBinding>(
                    BindingInflater,
                    layoutInflater = InflaterFromParent
                ) {}
            )
    }

    companion object {
        /**
         * Kept in the companion object so every adapter instance shares one stateless callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItem>() {
            // Two items count as the same row only if they are the same subtype and have the same
            // key. Mixed subtypes and subtypes not listed here return false, so they are always
            // removed and re-inserted rather than updated in place. For example, ProductItem "a"
            // with quantity 1 and ProductItem "a" with quantity 2 are the same row, and their
            // contents are compared next.
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                return when {
                    oldItem is ProductListItem.ProductItem && newItem is ProductListItem.ProductItem ->
                        oldItem.product.id == newItem.product.id
                    oldItem is ProductListItem.SectionTitle && newItem is ProductListItem.SectionTitle ->
                        oldItem.titleRes == newItem.titleRes
                    oldItem is ProductListItem.HintItem && newItem is ProductListItem.HintItem ->
                        oldItem.hintRes == newItem.hintRes
                    oldItem is ProductListItem.EmptyListMessageItem && newItem is ProductListItem.EmptyListMessageItem ->
                        oldItem.messageRes == newItem.messageRes
                    else -> false
                }
            }

            // Runs only for rows judged the same whose contents differ. Flags build up in a fixed
            // order. For example, toggling the favorite and changing the quantity gives [HintNone,
            // HintWarning].
            override fun getChangePayload(oldItem: ProductListItem, newItem: ProductListItem): Any? {
                return if (oldItem is ProductListItem.ProductItem && newItem is ProductListItem.ProductItem) {
                    val notifyFragmentsList = ArrayList<Any>()

                    val isFavoriteChanged = oldItem.product.isFavorite != newItem.product.isFavorite
                    if (isFavoriteChanged) {
                        notifyFragmentsList.add(PurchaseHint.HintNone)
                    }

                    val isQuantityChanged = oldItem.product.quantity != newItem.product.quantity
                    val isMeasureTypeChanged = oldItem.product.measureType != newItem.product.measureType
                    if (isQuantityChanged || isMeasureTypeChanged) {
                        notifyFragmentsList.add(PurchaseHint.HintWarning)
                    }

                    val isModeChanged = oldItem.mode != newItem.mode
                    if (isModeChanged) {
                        notifyFragmentsList.add(PurchaseHint.HintInfo)
                    }

                    // A null payload means none of the tracked fields changed, so the row gets a
                    // full rebind instead of a partial one.
                    if (notifyFragmentsList.isNotEmpty()) notifyFragmentsList else null
                } else null
            }

            // Any difference found by equals counts as a change, including fields the payload does
            // not track.
            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
