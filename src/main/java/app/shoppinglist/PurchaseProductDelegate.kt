/*
 * Builds a RecyclerView adapter delegate that shows ProductListItem.ProductItem rows as swipeable
 * product cards. It uses the AdapterDelegates view-binding DSL. create hands the caller's
 * callbacks to CouponItemDelegate. When a view holder is made, that delegate registers swipe,
 * click, favorite, quantity and buy listeners and installs PayloadBinder as the bind step. Each
 * listener reads scope.item when the event fires, so it follows whatever row the holder is bound
 * to at that moment, and it does nothing when the holder has no adapter position. PayloadBinder
 * does a full bind when there are no payloads; otherwise it applies only the PurchaseHint values
 * found inside list payloads.
 */
package app.shoppinglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchaseProductBinding
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.purchase.ProductListItem
import app.purchase.PurchaseHint
import app.purchase.PurchaseProductUiModel
import com.aitsuki.swipe.SwipeLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.view.product.PurchaseProductView

object PurchaseProductDelegate {
    fun create(
        onItemClick: ((String) -> Unit)?,
        onAddProductToCartClicked: (PurchaseProductUiModel, Double, String, MeasureType) -> Unit,
        onFavoriteClicked: ((String, Boolean) -> Unit)?,
        onChangeQuantityOrMeasureType: (String, Double, String) -> Unit,
        onRightAction: (String, ItemStatus) -> Unit,
        onLeftAction: (String, ItemStatus) -> Unit
    ): AdapterDelegate<List<ProductListItem>> {
        val viewHolderBinder = CouponItemDelegate(
            onItemClick = onItemClick,
            onAddProductToCartClicked = onAddProductToCartClicked,
            onFavoriteClicked = onFavoriteClicked,
            onChangeQuantityOrMeasureType = onChangeQuantityOrMeasureType,
            onRightAction = onRightAction,
            onLeftAction = onLeftAction
        )
        // The arguments go in by position: binding inflation, item matching, inflater lookup, then
        // the initializer. The ProductItem type argument fixes the type of scope.item. In this DSL
        // the initializer runs once per created view holder, not on every bind.
        return adapterDelegateViewBinding<ProductListItem.ProductItem, ProductListItem, PurchaseProductBinding>(
            ProductBindingInflater,
            CouponItemPredicate(),
            InflaterFromParent,
            viewHolderBinder
        )
    }

    /**
     * Holds the callbacks and serves as the DSL initializer. onItemClick and onFavoriteClicked may
     * be null; those taps then change only what the view shows, or nothing.
     */
    class CouponItemDelegate(
        private val onItemClick: ((String) -> Unit)?,
        private val onAddProductToCartClicked: (PurchaseProductUiModel, Double, String, MeasureType) -> Unit,
        private val onFavoriteClicked: ((String, Boolean) -> Unit)?,
        private val onChangeQuantityOrMeasureType: (String, Double, String) -> Unit,
        private val onRightAction: (String, ItemStatus) -> Unit,
        private val onLeftAction: (String, ItemStatus) -> Unit
    ) : (AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>) -> Unit {
        override fun invoke(scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>) {
            bindViewHolder(scope)
        }

        private fun bindViewHolder(scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>) {
            // The swipe listener is attached once per holder. It looks up the item only when a
            // menu opens, so it stays correct after the holder is rebound to another row.
            scope.binding.root.addListener(SwipeMenuAction(scope, onLeftAction, onRightAction))

            val productView = scope.binding.productView

            val itemClick = onItemClick
            val favoriteClick = onFavoriteClicked
            val changeQuantity = onChangeQuantityOrMeasureType
            val addToCart = onAddProductToCartClicked

            // The plain view click and the card callback both send the product article, not its
            // id, to onItemClick.
            productView.setOnClickListener { view ->
                handleItemClick(scope, itemClick, view)
            }

            productView.onProductCardClicked = ProductClickAction(scope, itemClick)

            productView.onFavoriteClicked = FavoriteToggleAction(scope, productView, favoriteClick)

            productView.changeCountAndMeasureListener = MeasureChangeAction(scope, changeQuantity)

            productView.onBuyButtonClicked = BuyButtonAction(scope, addToCart, productView)

            // Registers the lambda that runs on every bind with that bind's payload list; the
            // listeners above are not set again.
            scope.bind(PayloadBinder(scope))
        }

        /**
         * The left swipe label names the status the item would move to. A TO_BUY row reads
         * "bought" and gets its actions back through setAvailable. A BOUGHT row reads "buy" and
         * its actions are hidden.
         */
        private fun bindMeasureState(
            scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            mode: ItemStatus,
            product: PurchaseProductUiModel
        ) {
            when (mode) {
                ItemStatus.TO_BUY -> {
                    scope.binding.leftText.setText(ResourceIds.purchases_list_details_action_bought)
                    scope.binding.productView.setAvailable(product)
                }
                ItemStatus.BOUGHT -> {
                    scope.binding.leftText.setText(ResourceIds.purchases_list_details_action_buy)
                    scope.binding.productView.hideActions()
                }
            }
        }

        /**
         * Each hint refreshes only part of the card. HintNone and HintWarning are compared by
         * equality. HintInfo is matched by type, so any instance counts. Any other hint changes
         * nothing.
         */
        private fun bindChange(
            scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            type: PurchaseHint
        ) {
            when {
                type == PurchaseHint.HintNone -> {
                    scope.binding.productView.setFavorite(scope.item.product.isFavorite)
                }
                type == PurchaseHint.HintWarning -> {
                    scope.binding.productView.setProductQuantityAndMeasureType(scope.item.product)
                }
                type is PurchaseHint.HintInfo -> {
                    bindMeasureState(scope, scope.item.mode, scope.item.product)
                }
            }
        }

        private fun handleItemClick(
            scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            onItemClick: ((String) -> Unit)?,
            view: View
        ) {
            // A holder that is being removed or is not yet laid out has no item position, so the
            // click is dropped.
            if (scope.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            onItemClick?.invoke(scope.item.product.article)
        }

        // Dispatches the swiped menu to its action, then closes the swipe layout
        class SwipeMenuAction(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            private val onLeft: (String, ItemStatus) -> Unit,
            private val onRight: (String, ItemStatus) -> Unit
        ) : SwipeLayout.Listener {
            /**
             * Tells the two menus apart by view id. The left and right callbacks get the product
             * id, not its article, together with the current mode.
             */
            override fun onMenuOpened(menuView: View) {
                if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    when (menuView.id) {
                        scope.binding.leftMenu.id -> {
                            onLeft.invoke(scope.item.product.id, scope.item.mode)
                        }
                        scope.binding.rightMenu.id -> {
                            onRight.invoke(scope.item.product.id, scope.item.mode)
                        }
                    }
                }
                // The menu closes even when the position is gone, so a stale holder never stays
                // swiped open.
                scope.binding.root.closeMenu()
            }
        }

        class ProductClickAction(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            private val onItemClick: ((String) -> Unit)?
        ) : () -> Unit {
            override fun invoke() {
                if (scope.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                onItemClick?.invoke(scope.item.product.article)
            }
        }

        class FavoriteToggleAction(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            private val productView: PurchaseProductView,
            private val onFavoriteClicked: ((String, Boolean) -> Unit)?
        ) : () -> Unit {
            override fun invoke() {
                if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The view shows the new state at once, but the callback receives the stored
                    // flag from before the tap. Example: with isFavorite false, the view switches
                    // to favorite and the callback gets (id, false). The item itself is not
                    // changed here.
                    productView.setFavorite(scope.item.product.isFavorite.not())
                    onFavoriteClicked?.invoke(
                        scope.item.product.id,
                        scope.item.product.isFavorite
                    )
                }
            }
        }

        class MeasureChangeAction(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            private val onChange: (String, Double, String) -> Unit
        ) : (Double, String) -> Unit {
            /**
             * The view supplies quantity and measure, and the row adds its product article before
             * calling the callback.
             */
            override fun invoke(quantity: Double, measureType: String) {
                if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onChange.invoke(
                        scope.item.product.article,
                        quantity,
                        measureType
                    )
                }
            }
        }

        class BuyButtonAction(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>,
            private val onAddProductToCartClicked: (PurchaseProductUiModel, Double, String, MeasureType) -> Unit,
            private val productView: PurchaseProductView
        ) : () -> Unit {
            /**
             * Quantity and current measure are read from the view when the button is clicked, so
             * they reflect the user's edits. The fourth argument is the product's own measureType,
             * which can differ from the measure shown.
             */
            override fun invoke() {
                if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onAddProductToCartClicked.invoke(
                        scope.item.product,
                        productView.quantity,
                        productView.currentMeasure,
                        scope.item.product.measureType
                    )
                }
            }
        }

        // Full bind without payloads; otherwise applies each PurchaseHint found in list payloads
        inner class PayloadBinder(
            private val scope: AdapterDelegateViewBindingViewHolder<ProductListItem.ProductItem, PurchaseProductBinding>
        ) : (List<Any>) -> Unit {
            /**
             * This is an inner class so it can reach the delegate's private bind helpers.
             */
            override fun invoke(payloads: List<Any>) {
                if (payloads.isEmpty()) {
                    scope.binding.productView.setProduct(scope.item.product)
                    bindMeasureState(scope, scope.item.mode, scope.item.product)
                } else {
                    // Only payload entries that are lists are examined, and only their
                    // PurchaseHint elements are applied, in order. Example: the payload
                    // [[HintNone, HintWarning]] refreshes the favorite icon, then the quantity and
                    // measure.
                    payloads.forEach {
                        if (it is List<*>) {
                            it.forEach { hint ->
                                if (hint is PurchaseHint) {
                                    bindChange(scope, hint)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    object ProductBindingInflater :
        (LayoutInflater, ViewGroup) -> PurchaseProductBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): PurchaseProductBinding {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return PurchaseProductBinding.inflate(layoutInflater, root, false)
        }
    }

    object InflaterFromParent : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }

    class CouponItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
        /**
         * The item list and position are ignored; only the item's runtime type decides whether
         * this delegate handles the row.
         */
        override fun invoke(item: Any?, payloads: List<Any?>, position: Int): Boolean {
            return item is ProductListItem.ProductItem
        }
    }
}
