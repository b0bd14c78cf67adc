/*
 * Binds the catalog fragment's grid and refresh control to ProductListModel, and turns user
 * actions into CatalogEvent emissions. Construction wires the layout manager, adapter, empty view
 * and pull-to-refresh once. After that, renderModel pushes each model's loading flag and item list
 * onto the views. Item clicks, pull-to-refresh, retry and age-check approval all leave through
 * emitEvent rather than being handled here.
 */
package productlist.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentCatalogBinding
import okhttp3.internal.toImmutableList
import app.catalog3.CatalogListAdapter as ProductListAdapter
import ui.binding.BaseMviView

class ProductListView(
    binding: () -> FragmentCatalogBinding,
) : BaseMviView<FragmentCatalogBinding, ProductListModel, CatalogEvent>(binding) {

    /**
     * Lazy, so the first access in init creates it; every item click is wrapped in an
     * OnCatalogItemClicked event.
     */
    private val adapter by lazy {
        ProductListAdapter { event -> emitEvent(CatalogEvent.OnCatalogItemClicked(event)) }
    }
    private val emptyView by lazy { EmptyView() }

    init {
        with(binding()) {
            // COLUMN_COUNT fixes the grid at two columns.
            catalogItemsList.layoutManager = GridLayoutManager(context, COLUMN_COUNT)
            catalogItemsList.setAdapter(adapter)
            catalogItemsList.setEmptyView(emptyView)
            refreshLayout.setOnRefreshListener(::refresh)
        }
    }

    private fun refresh() {
        emitEvent(CatalogEvent.OnCatalogRefresh)
    }

    /**
     * Emits an age-check approval event for the given id and title; no dialog is built in this
     * method.
     */
    fun showAgeCheckedDialog(id: String, title: String) {
        emitEvent(CatalogEvent.OnCatalogAgeCheckApprove(id, title))
    }

    override fun renderModel(
        binding: FragmentCatalogBinding,
        model: ProductListModel,
    ) {
        // The spinner follows isLoading, so a swipe refresh only stops spinning once a model with
        // isLoading false is rendered.
        binding.refreshLayout.isRefreshing = model.isLoading
        adapter.items = model.items.toImmutableList()
    }

    fun retry() {
        emitEvent(CatalogEvent.OnCatalogRetry)
    }

    companion object {
        private const val COLUMN_COUNT = 2
    }
}
