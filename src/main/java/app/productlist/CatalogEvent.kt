/*
 * Models the catalog screen's user actions and screen signals as one closed set of event types,
 * each either a payload-less singleton or a data class carrying that action's data.
 */
package app.productlist

import app.order.ui.ProductUiModel
import catalog.sort.SortOption
import catalog.ui.CatalogUiModel
import ui.galberen.GalbeRenUiModel
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.AddProductParams
import analytics.AnalyticsData

/**
 * Being sealed, a when over CatalogEvent can be exhaustive without an else branch, and adding a
 * subclass forces each such when to handle it.
 */
sealed class CatalogEvent {
    data class OnNextPage(val position: Int) : CatalogEvent()
    data class OnProductClicked(val product: ProductUiModel) : CatalogEvent()
    data class OnBuyProductClicked(val params: AddProductParams) : CatalogEvent()
    /**
     * Has the same payload as OnBuyProductClicked, so only the type tells the two apart.
     */
    data class OnBuyProduct(val params: AddProductParams) : CatalogEvent()
    data class OnCleaningCartButtonClicked(val params: AddProductParams) : CatalogEvent()
    /**
     * Objects carry no payload and are single instances, so repeated emissions of this event are
     * equal.
     */
    object OnBackClicked : CatalogEvent()
    object OnEditOrderClicked : CatalogEvent()
    object OnRetryClicked : CatalogEvent()
    object OnRefresh : CatalogEvent()
    object OnSortClicked : CatalogEvent()
    data class OnSortSelected(val type: SortOption) : CatalogEvent()
    object OnFilterClicked : CatalogEvent()
    data class OnFavoriteClicked(val product: ProductUiModel) : CatalogEvent()


    data class OnChangeListType(val isGrid: Boolean) : CatalogEvent()
    data class OnSubCategoryClicked(val catalog: CatalogUiModel) : CatalogEvent()
    object OnSearchClicked : CatalogEvent()
    object OnCartClicked : CatalogEvent()
    object OnScreenShown : CatalogEvent()

    data class OnClickCardProductCombo(
        val galbeRenProduct: GalbeRenProduct,
        val analyticsData: AnalyticsData
    ) : CatalogEvent()

    data class OnClickedComboShowAll(val galbeRen: GalbeRenUiModel) : CatalogEvent()
    /**
     * Both products are non-null, so this event always carries a pair.
     */
    data class OnClickedAddComboToCart(
        val productFirst: GalbeRenProduct, val productSecond: GalbeRenProduct
    ) : CatalogEvent()

    data class OnCleaningCartAndAddGalbeRenClicked(
        val productFirst: GalbeRenProduct, val productSecond: GalbeRenProduct
    ) : CatalogEvent()

    /**
     * Quantity is a Double, so fractional amounts can be passed with their measure.
     */
    data class OnAddProductToPurchaseListClicked(
        val productArticle: String, val quantity: Double, val measure: String
    ) : CatalogEvent()
}
