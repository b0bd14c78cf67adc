/*
 * Models each user action on the product screen as one subtype of a sealed class, so a `when` over
 * ProductScreenEvent can be checked for exhaustiveness at compile time. Actions without input are
 * singleton objects, while actions that carry a quantity, URL or product are data classes.
 */
package app.specificproduct

import recommendations.RecommendationUiModel as RecommendationProduct
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ui.galberen.GalbeRenUiModel
import analytics.AnalyticsData

/**
 * Being internal, these events are visible only within this module.
 */
internal sealed class ProductScreenEvent {
    object OnBackPressed : ProductScreenEvent()
    object OnRetryClicked : ProductScreenEvent()
    object OnRefresh : ProductScreenEvent()
    object OnDismiss : ProductScreenEvent()
    object OnCloseClicked : ProductScreenEvent()
    object OnFavoriteClicked : ProductScreenEvent()
    /**
     * The quantity is a Double, so fractional amounts can be carried as well as whole counts.
     */
    data class OnAddProductToPurchaseListClicked(val quantity: Double) : ProductScreenEvent()
    object OnCartClicked : ProductScreenEvent()
    object OnCheckoutClicked : ProductScreenEvent()
    object OnCleaningCartClicked : ProductScreenEvent()
    object OnRemoveClicked : ProductScreenEvent()
    object OnReloadClicked : ProductScreenEvent()
    object OnSearchClicked : ProductScreenEvent()
    data class OnBuyProductClicked(val amount: Double) : ProductScreenEvent()
    /**
     * Unlike the other quantity-bearing events, this one also carries a measure string alongside
     * the quantity.
     */
    data class OnCleaningCartButtonClicked(val quantity: Double, val measure: String) :
        ProductScreenEvent()

    data class OnCountChanged(val amount: Double) : ProductScreenEvent()
    data class OnBuyProduct(val quantity: Double) : ProductScreenEvent()
    data class OnProductPhotoClick(val url: String) : ProductScreenEvent()
    /**
     * RecommendationProduct is an import alias for RecommendationUiModel, and each of the similar
     * and related detail and favorite events wraps one such model.
     */
    data class OnSimilarProductDetailClicked(val product: RecommendationProduct) :
        ProductScreenEvent()

    data class OnSimilarProductFavoriteClicked(val product: RecommendationProduct) :
        ProductScreenEvent()

    data class OnRelatedProductDetailClicked(val product: RecommendationProduct) :
        ProductScreenEvent()

    data class OnRelatedProductFavoriteClicked(val product: RecommendationProduct) :
        ProductScreenEvent()

    data class OnVideoClick(val videoUrl: String) : ProductScreenEvent()
    /**
     * Pairs the clicked combo product with its AnalyticsData, so both travel in one event.
     */
    data class OnClickCardProductCombo(
        val galbeRenProduct: GalbeRenProduct,
        val analyticsData: AnalyticsData
    ) :
        ProductScreenEvent()

    data class OnClickedComboShowAll(val galbeRen: GalbeRenUiModel) : ProductScreenEvent()
    object OnViewCartClicked : ProductScreenEvent()

    data class OnClickedAddComboToCart(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ProductScreenEvent()

    /**
     * Carries the same two-product payload as OnClickedAddComboToCart, and as data classes, two
     * instances holding equal products compare equal.
     */
    data class OnCleaningCartAndAddGalbeRenClicked(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ProductScreenEvent()
    object OnCancelClicked : ProductScreenEvent()
}
