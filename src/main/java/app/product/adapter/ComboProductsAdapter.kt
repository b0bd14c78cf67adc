/*
 * Extends the product list adapter with three more view delegates: a placeholder, a recycler-style
 * combo set delegate and a card-style combo set delegate. The product, favorite, buy and
 * purchase-list callbacks and the grid flag go straight to ProductsAdapter, whose init runs first,
 * so its product and loading delegates are registered before these.
 */
package app.product.adapter

import analytics.AnalyticsData
import app.order.ui.ProductUiModel
import app.product.state.MeasureType
import delegates.createGalbeRenCardDelegate as createComboSetCardDelegate
import delegates.createGalbeRenRecyclerDelegate as createComboSetRecyclerDelegate
import delegates.createPlaceholderDelegate
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ui.galberen.GalbeRenUiModel

class ComboProductsAdapter(
    onProductClicked: (ProductUiModel) -> Unit,
    onFavoriteClicked: (ProductUiModel) -> Unit,
    onBuyProductClicked: (ProductUiModel, Double, String, MeasureType) -> Unit,
    onAddProductToPurchaseListClicked: (productId: String, quantity: Double, measureType: String) -> Unit,
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit,
    isGridModeEnabled: Boolean
) : ProductsAdapter(
    onProductClicked,
    onFavoriteClicked,
    onBuyProductClicked,
    onAddProductToPurchaseListClicked,
    isGridModeEnabled
) {
    init {
        // Both combo delegates receive the same three callbacks, so a tap on a combo card, its
        // show-all button or its add-to-cart button reaches one handler whichever layout shows it.
        delegatesManager.addDelegate(createPlaceholderDelegate())
            .addDelegate(
                createComboSetRecyclerDelegate(
                    onClickCardProductCombo = onClickCardProductCombo,
                    onClickBtnShowAllCombo = onClickBtnShowAllCombo,
                    onClickBtnAddComboToCart = onClickBtnAddComboToCart
                )
            )
            .addDelegate(
                createComboSetCardDelegate(
                    onClickCardProductCombo = onClickCardProductCombo,
                    onClickBtnShowAllCombo = onClickBtnShowAllCombo,
                    onClickBtnAddComboToCart = onClickBtnAddComboToCart
                )
            )
    }
}
