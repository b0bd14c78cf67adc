package app.productlist

import app.order.ui.ProductListItem
import catalog.sort.SortOption
import catalog.ui.CatalogUiModel

/**
 * Every field has a default, so CatalogModel() is the state before any data arrives: no products, POPULAR
 * sort, and wereProductsLoadedOnce false until a first load.
 */
data class CatalogModel(
    val listTypeIsEnabled: Boolean = true,
    val sortState: SortOption = SortOption.POPULAR,
    val filterIsEnabled: Boolean = false,
    val products: List<ProductListItem> = emptyList(),
    val description: String = "",
    val banner: String = "",
    val searchHint: SearchScope = SearchScope.GLOBAL,
    val headerType: HeaderType = HeaderType.DEFAULT,
    val headerTitle: String = "",
    val lanvaTra: List<CatalogUiModel> = emptyList(),
    val wereProductsLoadedOnce: Boolean = false,
    val isGridType: Boolean = false,
) {
    enum class HeaderType {
        BRAND,
        DEFAULT
    }

    enum class SearchScope {
        GLOBAL,
        CATEGORY
    }
}
