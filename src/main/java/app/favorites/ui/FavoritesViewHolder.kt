/*
 * Binds the favorites screen. The init block sets up a horizontal category list and a vertical
 * product list, and turns clicks, scroll paging and pull-to-refresh into FavoritesAction events
 * through emitEvent. renderModel pushes each FavoritesState into the adapters, the warning panels,
 * the category row and the refresh spinner. Both adapters are lazy and are first built when init
 * attaches them to their lists.
 */
package app.favorites.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogBinding
import app.di2.Dimen
import app.di2.ResourceIds
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.products.list.ProductsAdapter
import app.ui.list2.PagingScrollListener
import catalog.ui.FavoriteFilterUiModel
import app.category.CategoryAdapter
import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import app.adapter2.SpacingDecoration as CategoryItemDecoration
import ui.binding.BaseMviView
import ui.decoration.SpacingItemDecoration

/**
 * Favorites screen holder
 **/
class FavoritesViewHolder(
    binding: () -> CatalogBinding,
) : BaseMviView<CatalogBinding, FavoritesState, FavoritesAction>(
    binding = binding
) {

    private val categoryAdapter by lazy {
        CategoryAdapter { categoryNew ->
            emitEvent(FavoritesAction.OnCategoryClicked(categoryNew.itemId))
        }
    }

    /**
     * Maps each product-row callback to an action with the pairing as written: the current-amount
     * click emits OnRetryClicked and the add-product click emits OnBackClicked. Check how
     * FavoritesAction is handled before renaming either side.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            onProductClicked = { product -> emitEvent(FavoritesAction.OnProductClicked(product.id, product.article)) },
            onCurrentAmountClicked = { emitEvent(FavoritesAction.OnRetryClicked) },
            onFavoriteClicked = { emitEvent(FavoritesAction.OnFavoriteClicked(it.id, it.isFavorite)) },
            onAddProductClicked = { emitEvent(FavoritesAction.OnBackClicked) },
            onBuyProductClicked = { product, measure -> emitEvent(FavoritesAction.OnBuyProductClicked(product.id, product.isDispPer100, measure)) },
        )
    }

    init {
        // binding() is called once here, and that one instance configures both lists; later
        // renders get their binding through renderModel.
        val viewBinding = binding()
        viewBinding.toolbar.title.text = context.getString(ResourceIds.favorites)
        viewBinding.toolbar.backIcon.setOnClickListener(::onFirstButtonClick)
        viewBinding.btnCatalog.setOnClickListener(::onSecondButtonClick)

        val layoutManager = LinearLayoutManager(context)
        viewBinding.rvAvailableProducts.layoutManager = layoutManager
        // Spacing goes only on the bottom and left of each product row, using content_margin_6 in
        // pixels.
        val margin = context.resources.getDimensionPixelSize(Dimen.content_margin_6)
        viewBinding.rvAvailableProducts.addItemDecoration(
            SpacingItemDecoration(
                bottomOffset = margin,
                leftOffset = margin,
            ),
        )

        viewBinding.rvAvailableProducts.adapter = productsAdapter
        viewBinding.rvAvailableProducts.addOnScrollListener(
            object : PagingScrollListener(viewBinding.rvAvailableProducts.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(firstVisibleItem: Int) {
                    // Skips RecyclerView.NO_POSITION (-1), so OnNextPage only carries a real
                    // adapter index.
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        emitEvent(FavoritesAction.OnNextPage(firstVisibleItem))
                    }
                }
            }
        )

        // Pulling to refresh emits OnScrollToTop rather than a refresh action.
        viewBinding.swipeRefresh.setOnRefreshListener(::onRefresh)

        viewBinding.rvCategory.addItemDecoration(CategoryItemDecoration())
        viewBinding.rvCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvCategory.adapter = categoryAdapter
    }

    private fun showWarnings(
        binding: CatalogBinding,
        warningState: FavoritesStore.State.WarningState,
    ) {
        // HIDE hides both views. NO_AUTH and EMPTY show their panel and hide the other one.
        when (warningState) {
            FavoritesStore.State.WarningState.NO_AUTH -> {
                binding.rlWarningEmpty.visibility = View.GONE
                binding.rlWarningUnauthorized.visibility = View.VISIBLE
            }
            FavoritesStore.State.WarningState.EMPTY -> {
                binding.rlWarningUnauthorized.visibility = View.GONE
                binding.rlWarningEmpty.visibility = View.VISIBLE
            }
            FavoritesStore.State.WarningState.HIDE -> {
                binding.rlWarningUnauthorized.visibility = View.GONE
                binding.rlWarningEmpty.visibility = View.GONE
            }
        }
    }

    private fun scrollToStartIfNeeded(
        items: List<ProductListItem>,
        wasNotEmpty: Boolean,
        binding: CatalogBinding,
    ) {
        // Scrolls only when the new list holds at least one ProductUiModel and the old list held
        // none. Example: old list empty or only non-product items, new first page of 20 products,
        // so it scrolls to 0. Page 2 added to those 20 gives wasNotEmpty true, so there is no
        // scroll.
        items.find { it is ProductUiModel }?.let {
            if (!wasNotEmpty) {
                scrollToTop(binding)
            }
        }
    }

    private fun scrollToTop(binding: CatalogBinding) {
        binding.rvAvailableProducts.scrollToPosition(0)
    }

    /**
     * The View argument is unused; the signature matches View.OnClickListener for the method
     * reference in init.
     */
    private fun onFirstButtonClick(view: View) {
        emitEvent(FavoritesAction.OnCloseClicked)
    }

    private fun onSecondButtonClick(view: View) {
        emitEvent(FavoritesAction.OnRefreshClicked)
    }

    private fun onRefresh() {
        emitEvent(FavoritesAction.OnScrollToTop)
    }

    private fun setProducts(binding: CatalogBinding, products: List<ProductListItem>) {
        // Read before setItems so it reflects the list shown until now; the commit callback then
        // compares it with the new list.
        val contains = productsAdapter.items.find { it is ProductUiModel } != null
        productsAdapter.setItems(products) {
            scrollToStartIfNeeded(products, contains, binding)
        }
    }

    private fun setCategories(binding: CatalogBinding, categories: List<FavoriteFilterUiModel>) {
        binding.rvCategory.visibility = if (categories.isNotEmpty()) View.VISIBLE else View.GONE
        categoryAdapter.items = categories
    }

    override fun renderModel(binding: CatalogBinding, model: FavoritesState) {
        setProducts(binding, model.products)
        showWarnings(binding, model.warningState)
        setCategories(binding, model.filters)
        // Runs after setCategories and replaces the visibility it set, so isFiltersVisible
        // decides. An empty filter list with isFiltersVisible true shows an empty row.
        binding.rvCategory.visibility = if (model.isFiltersVisible) View.VISIBLE else View.GONE
        // The spinner follows model.isLoading on every render, which is also what ends a
        // pull-to-refresh.
        binding.swipeRefresh.isRefreshing = model.isLoading
    }
}
