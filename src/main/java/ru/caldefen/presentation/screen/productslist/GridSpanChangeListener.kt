/*
 * Calls into the fragment each time the paging scroll listener asks for another page.
 */
package ru.caldefen.presentation.screen.productslist

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.list2.PagingScrollListener

class GridSpanChangeListener(
    private val fragment: ProductListFragment,
    layoutManager: RecyclerView.LayoutManager?
) : PagingScrollListener(layoutManager as GridLayoutManager) {

    override fun onLoadMore(page: Int) {
        // The listener's page number is passed on as it is.
        fragment.onCategorySelected(page)
    }
}
