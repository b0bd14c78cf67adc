package app.favorites.ui

/**
 * Each action the favorites screen can send; object cases carry no data, while data class cases
 * carry only the values in their constructors.
 */
sealed class FavoritesAction {
    object OnBackClicked : FavoritesAction()
    object OnRetryClicked : FavoritesAction()
    object OnRefreshClicked : FavoritesAction()
    object OnScrollToTop : FavoritesAction()
    object OnCloseClicked : FavoritesAction()
    data class OnProductClicked(val productId: String, val productArticle: String) : FavoritesAction()
    data class OnFavoriteClicked(val productId: String, val isFavorite: Boolean) : FavoritesAction()
    data class OnNextPage(val position: Int) : FavoritesAction()
    data class OnCategoryClicked(val filterId: String) : FavoritesAction()
    /**
     * The buy action carries the per-100 display flag and the measure along with the product id.
     */
    data class OnBuyProductClicked(val productId: String, val isDispPer100: Boolean, val measure: String) : FavoritesAction()
}
