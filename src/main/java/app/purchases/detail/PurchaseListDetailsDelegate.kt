/*
 * Renders a PurchaseListDetailsModel into a ProductsListBinding and turns toolbar and list
 * gestures into CartAction events. Construction wires the toolbar icons and attaches a
 * ShoppingListAdapter whose callbacks are the private handlers below. Each handler wraps its
 * arguments in a CartAction and passes it to emitEvent from BaseMviView. renderModel overrides the
 * base hook and on every call rewrites the title, icon state, adapter items, totals and the
 * visibility of the list, counters, empty view and loading overlay.
 */
package app.purchases.detail

import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductsListBinding
import app.di2.DrawableIds
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.purchase.PurchaseProductUiModel
import app.sharedlist.ProductStatus
import app.shoppinglist.ShoppingListAdapter
import app.shoppinglist.ItemStatus
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class PurchaseListDetailsDelegate(binding: () -> ProductsListBinding) :
    BaseMviView<ProductsListBinding, PurchaseListDetailsModel, CartAction>(binding) {

    /**
     * Each adapter callback is a method reference to a handler below, so item gestures reach the
     * same emitEvent path as the toolbar clicks.
     */
    private val adapter = ShoppingListAdapter(
        onProductCardClicked = ::onProductCardClicked,
        onAddProductToCartClicked = ::onAddProductToCartClicked,
        onFavoriteProductClicked = ::onClickedChangeProductFavoriteState,
        onChangeQuantityOrMeasureType = ::onChangeQuantityOrMeasureType,
        onRightAction = ::onRightAction,
        onLeftAction = ::onLeftAction,
        onBtnChooseAllClicked = ::onBtnChooseAllClicked
    )

    init {
        // The binding provider is invoked during construction, so the view it returns must already
        // exist when the delegate is created.
        with(binding()) {
            toolbarBinding.ivBack.setOnClickListener { emitEvent(CartAction.OnLoadCart) }
            toolbarBinding.ivFunctionalIcon.apply {
                setImageResource(DrawableIds.ic_share)
                setOnClickListener { emitEvent(CartAction.OnClearCartClicked) }
            }

            // The adapter is attached only once here; renderModel just replaces its items.
            productsList.bindAdapter(adapter, this)
        }
    }

    override fun renderModel(binding: ProductsListBinding, model: PurchaseListDetailsModel) {
        binding.toolbarBinding.tvTitle.text = model.listName
        binding.toolbarBinding.ivFunctionalIcon.apply {
            // While loading, the icon may stay visible if the feature flag allows it, but it
            // ignores taps.
            isClickable = model.isLoading.not()
            visibility = if (model.isShareListFeatureEnabled) View.VISIBLE else View.GONE
        }
        adapter.items = model.products
        // The shown count comes from model.count, not from products.size, so the two can differ.
        binding.productsCount.text = context.getString(
            ResourceIds.purchases_list_details_products_count,
            model.count
        )
        binding.productPrice.setPrice(model.sum)
        binding.productsList.isVisible = model.products.isNotEmpty()
        // Hidden only when the empty view is off and there are no products: emptyViewVisible=false
        // with an empty list hides it, while emptyViewVisible=true with an empty list keeps it
        // shown.
        binding.totalCounterGroup.isVisible = (model.emptyViewVisible.not() &&
            model.products.isEmpty()).not()
        binding.emptyViewGroup.isVisible = model.emptyViewVisible
        // The loading overlay is toggled independently of the list and the empty view, so it can
        // show on top of either.
        binding.loadingBinding.root.isVisible = model.isLoading
    }

    private fun onProductCardClicked(productArticle: String) =
        emitEvent(CartAction.OnProductCardClicked(productArticle))

    /**
     * Only the product's id and availability are forwarded, together with the chosen quantity and
     * measure; other product fields are dropped.
     */
    private fun onAddProductToCartClicked(
        product: PurchaseProductUiModel,
        quantity: Double,
        measure: String,
        measureType: MeasureType
    ) = emitEvent(
        CartAction.OnAddProductToCartClicked(
            AddProductParams(
                productId = product.id,
                isProductAvailable = product.isAvailable,
                quantity = quantity,
                measure = measure,
                measureType = measureType
            )
        )
    )

    private fun onClickedChangeProductFavoriteState(productId: String, isFavorite: Boolean) =
        emitEvent(CartAction.OnClickedChangeProductFavoriteState(productId, isFavorite))

    private fun onChangeQuantityOrMeasureType(productArticle: String, quantity: Double, measureType: String) =
        emitEvent(
            CartAction.OnChangeProductQuantityOrMeasureType(
                productArticle,
                quantity,
                measureType
            )
        )

    private fun onRightAction(productId: String, rightSectionStatus: ItemStatus) =
        emitEvent(
            CartAction.OnDeleteProductClicked(
                productId,
                when (rightSectionStatus) {
                    // Each section maps to the ProductStatus of the same name; because the when is
                    // an expression, a new ItemStatus value fails to compile until it gets a
                    // branch.
                    ItemStatus.TO_BUY -> ProductStatus.TO_BUY
                    ItemStatus.BOUGHT -> ProductStatus.BOUGHT
                }
            )
        )

    // The product goes to the opposite section
    private fun onLeftAction(productId: String, rightSectionStatus: ItemStatus) =
        emitEvent(
            CartAction.OnMoveProductToAnotherSection(
                productId,
                when (rightSectionStatus) {
                    // This when is an expression too, so it likewise needs a branch for every
                    // ItemStatus value.
                    ItemStatus.TO_BUY -> ProductStatus.BOUGHT
                    ItemStatus.BOUGHT -> ProductStatus.TO_BUY
                }
            )
        )

    private fun onBtnChooseAllClicked(leftSectionStatus: ItemStatus) {
        when (leftSectionStatus) {
            ItemStatus.TO_BUY -> emitEvent(CartAction.OnCheckoutClicked)
            ItemStatus.BOUGHT -> emitEvent(CartAction.OnDialogDismissed)
        }
    }
}
