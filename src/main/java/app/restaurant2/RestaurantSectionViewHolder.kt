/*
 * Renders the restaurant screen as an MVI view and turns user actions into RestaurantEvent values
 * through emitEvent. The init block wires listeners, the horizontal section list and a two-column
 * product grid with paging. renderModel then pushes each Model into the views and into both
 * adapters. The adapters are lazy, so they are first created when init attaches them.
 */
package app.restaurant2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RestaurantScreenBinding
import app.order.ui.LoadingItem
import app.presentation.quanedex.BottomMarginItemDecoration
import presentation.restaurant.sections.RestaurantSectionAdapter as SectionAdapter
import app.store.product.ProductAdapter
import app.adapter2.SpacingDecoration as SubCategoryItemDecoration
import app.ui.list2.PagingScrollListener
import app.ui.loadBitmap
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import app.restaurant.ui.RalsaTixUiModel
import ui.binding.BaseMviView

class RestaurantSectionViewHolder(binding: () -> RestaurantScreenBinding) :
    BaseMviView<RestaurantScreenBinding, Model, RestaurantEvent>(binding) {

    /**
     * Receives the adapter position from the paging listener and forwards it unchanged as the
     * next-page request.
     */
    private fun onCategoryScrolled(next: Int) {
        emitEvent(RestaurantEvent.OnNextPage(next))
    }

    /**
     * Section clicks go straight out as OnSubCategoryClicked; renderModel replaces its items on
     * every render.
     */
    private val sectionAdapter by lazy {
        SectionAdapter({ section ->
            emitEvent(RestaurantEvent.OnSubCategoryClicked(section))
        })
    }

    /**
     * Its items list is also read by the span lookup, so span sizes follow whatever renderModel
     * last assigned.
     */
    private val productAdapter by lazy {
        ProductAdapter(
            onProductClicked = ::onProductClicked,
            onBuyProductClicked = ::onBuyProductClicked
        )
    }

    private fun onProductClicked(product: RalsaTixUiModel) {
        emitEvent(RestaurantEvent.OnProductClicked(product))
    }

    private fun onBuyProductClicked(product: RalsaTixUiModel, amount: Double) {
        emitEvent(RestaurantEvent.OnBuyProductClicked(product, amount))
    }

    /**
     * Header alpha is 1 - |offset * 1.15| / totalScrollRange. For example, with a range of 200 and
     * an offset of -100, alpha = 1 - 115/200 = 0.425. It reaches 0 near offset -174, before the
     * bar is fully collapsed.
     */
    init {
        with(binding()) {
            backButton.setOnClickListener { onHeaderClicked() }
            infoButton.setOnClickListener { onInfoClicked() }
            // Fade the header out while the app bar collapses
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                headerContainer.alpha =
                    1 - (abs(verticalOffset * VERTICAL_OFFSET_MULTIPLIER) / layout.totalScrollRange)
            })
            swipeRefresh.setOnRefreshListener { onRefresh() }

            subCategoryList.addItemDecoration(SubCategoryItemDecoration())
            // A horizontal, non-reversed row so the sub-category chips scroll sideways.
            subCategoryList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            subCategoryList.adapter = sectionAdapter

            // Two spans per row: products take one span each, so two products sit side by side.
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanCount = layoutManager.spanCount
                    // A LoadingItem takes both spans and fills the whole row. Because the manager
                    // is built with 2 spans, the count check holds unless the span count is
                    // changed later.
                    return if (spanCount == 2 && productAdapter.items[position] is LoadingItem) {
                        GRID_DETAIL_COUNT
                    } else {
                        GRID_PRODUCT_COUNT
                    }
                }
            }
            productsList.layoutManager = layoutManager
            productsList.adapter = productAdapter
            productsList.addItemDecoration(BottomMarginItemDecoration())
            // The listener is built around the same grid manager and reports a position when more
            // items are needed. NO_POSITION is dropped so no page request is sent for it.
            productsList.addOnScrollListener(object :
                PagingScrollListener(productsList.layoutManager as GridLayoutManager) {
                override fun onLoadMore(position: Int) {
                    if (position != RecyclerView.NO_POSITION) {
                        onCategoryScrolled(position)
                    }
                }
            })
        }
    }

    private fun onRefresh() {
        emitEvent(RestaurantEvent.OnCartClicked)
    }

    private fun onHeaderClicked() {
        emitEvent(RestaurantEvent.OnRetryClicked)
    }

    private fun onInfoClicked() {
        emitEvent(RestaurantEvent.OnRefresh)
    }

    /**
     * The header and info button are always shown or hidden together.
     */
    private fun RestaurantScreenBinding.setHeaderVisible(flag: Boolean) {
        headerContainer.isVisible = flag
        infoButton.isVisible = flag
    }

    /**
     * Every render reassigns all text, images and both adapter lists from the model, so nothing
     * from an earlier model is kept.
     */
    override fun renderModel(binding: RestaurantScreenBinding, model: Model) {
        binding.setHeaderVisible(model.isRestaurantVisible)
        binding.backgroundImage.loadBitmap(model.backgroundImage)
        binding.iconImage.loadBitmap(model.icon)
        binding.nameView.text = model.name
        binding.descriptionView.text = model.description
        binding.minOrderSumView.text = model.minOrderSum
        binding.deliveryTimeView.text = model.deliveryTime
        sectionAdapter.items = model.sections
        productAdapter.items = model.products
        // The refresh spinner mirrors isLoading, so it stops only when a model with isLoading
        // false arrives.
        binding.swipeRefresh.isRefreshing = model.isLoading
    }

    companion object {
        /**
         * The multiplier makes the header fade faster than the bar collapses.
         */
        private const val VERTICAL_OFFSET_MULTIPLIER = 1.15f
        private const val GRID_DETAIL_COUNT = 2
        private const val GRID_PRODUCT_COUNT = 1
    }
}
