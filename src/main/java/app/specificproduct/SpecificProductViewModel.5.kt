/*
 * Drives one part of a product screen: it applies new cart parameters, fetches related and
 * alternative recommendations, reports the outcome of favourite toggles and opens combo products
 * or a combo dialog. The fields hold shared state. product and basketState hold what the screen
 * shows, cartParams holds the cart context, and currentProductId holds the open article. The
 * methods read these fields and push ScreenEffect values through _state. applyCartParams should
 * run before the recommendation requests, because those requests read cartParams for the shop and
 * delivery they send.
 */
package app.specificproduct

import app.galberen.GalbeRenInfo
import gk.DualEventNotifier
import app.favorites.ui.FavoritesController
import app.navigation.ContainerRouter
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductUiModel
import app.order.ui.SingleLiveEvent
import app.recommendation.RecommendationMapper
import app.result.DataResult
import app.evrotor.WatchProductEvroTorUseCase
import app.evrotor.usecase.GetAlternativesEvroTorUseCase
import app.evrotor.usecase.GetRelatedEvroTorUseCase
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.dalritra.SpecialProductUiModel
import app.ui.base.BaseViewModel
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductByArticleUseCase
import basket.CartParams
import basket.isChangedFromParams
import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import recommendations.RecommendationsUiModel
import ui.galberen.GalbeRenUiModel

import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.ProductPayload

// This file shows one section of the SpecificProductViewModel class: loading recommendations,
// applying cart parameters, reporting favourite changes and opening combo-set products. Members used
// here but declared in other sections:
// private fun getProduct()
// private fun setProductState(value: SpecificProductState)
// override fun onFavouriteChanged(product: ProductUiModel, success: Boolean)
// override fun onNotify()
class SpecificProductViewModel @AssistedInject constructor(
    private val rootRouter: RootRouter,
    private val getProductUseCase: GetProductByArticleUseCase,
    private val getProductByBarcodeUseCase: GetProductByBarcodeUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val getRelatedEvroTorUseCase: GetRelatedEvroTorUseCase,
    private val getAlternativesEvroTorUseCase: GetAlternativesEvroTorUseCase,
    private val watchProductEvroTorUseCase: WatchProductEvroTorUseCase,
    private val cartValidationUseCase: CartValidationUseCase,
    private val observeCartUseCase: ObserveCartUseCase,
    private val dualEventNotifier: FavoritesController,
    private val recommendationMapper: RecommendationMapper,
    @Assisted private val payload: ProductPayload,
    @Assisted private val router: ContainerRouter?
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesController.FavoritesListener {
    /**
     * Screen effects from this section, such as hiding progress, error messages, the combo dialog
     * and the current-product notice, reach the screen by assigning this value.
     */
    private val _state =
        SingleLiveEvent<ScreenEffect>()

    /**
     * Null until a product is loaded. While it is null, combo visibility is false and the
     * analytics names become empty strings.
     */
    private var product: ProductUiModel? = null

    /**
     * Latest screen state. Changes are made on a copy and passed to setProductState.
     */
    private var basketState: SpecificProductState = SpecificProductState()

    /**
     * Compared with a combo product's id so that choosing the article already shown does not open
     * a new screen.
     */
    private var currentProductId: String? = null

    /**
     * Null until applyCartParams first runs. Recommendation requests then send a null delivery.
     */
    private var cartParams: CartParams? = null

    /**
     * Overwritten by the validation result every time parameters are applied.
     */
    private var availabilityChanged = false

    private var cityNameChanged: String? = null

    /**
     * The new params are compared with the stored ones before they are overwritten. If cartParams
     * were assigned first, the comparison would always be against itself. The product is reloaded
     * only when the comparison reports a change.
     */
    private fun applyCartParams(params: CartParams) {
        val changed = isChangedFromParams(cartParams, params)
        cityNameChanged = params.partnerCode
        cartParams = params
        availabilityChanged = cartValidationUseCase(CartValidationUseCase.Params(params))
        if (changed) {
            getProduct()
        }
    }

    /**
     * Resolves the shop from the current cart parameters and passes them even when they are null.
     */
    private suspend fun getShopData(): ShopData {
        return getShopDataUseCase(CartLocationUseCase.Params(cartParams = cartParams))
    }

    /**
     * Any Throwable, including one from getShopData, is turned into DataResult.failure and not
     * thrown. A missing shopId is sent as an empty string, and the request carries this single
     * product id.
     */
    private suspend fun getRelatedRecommendations(productId: String): DataResult<RecommendationsUiModel> {
        return try {
            val model = GetRelatedEvroTorUseCase.Params(
                shopId = getShopData().shopId.orEmpty(),
                delivery = cartParams?.delivery,
                itemIds = listOf(productId)
            )
            DataResult.success(recommendationMapper(getRelatedEvroTorUseCase(model)))
        } catch (error: Throwable) {
            DataResult.failure(error)
        }
    }

    /**
     * Same as the related request but uses the alternatives use case, so a change to the request
     * shape belongs in both methods.
     */
    private suspend fun getSimilarRecommendations(productId: String): DataResult<RecommendationsUiModel> {
        return try {
            val model = GetAlternativesEvroTorUseCase.Params(
                shopId = getShopData().shopId.orEmpty(),
                delivery = cartParams?.delivery,
                itemIds = listOf(productId)
            )
            DataResult.success(recommendationMapper(getAlternativesEvroTorUseCase(model)))
        } catch (error: Throwable) {
            DataResult.failure(error)
        }
    }

    /**
     * Progress is hidden before the shared error handling runs.
     */
    private fun onRelatedRecommendationsError(error: Throwable) {
        _state.value = ScreenEffect.HideProgress
        handleError(error)
    }

    /**
     * Progress is hidden before the shared error handling runs, the same as for related
     * recommendations.
     */
    private fun onSimilarRecommendationsError(error: Throwable) {
        _state.value = ScreenEffect.HideProgress
        handleError(error)
    }

    /**
     * product holds the state before the toggle, so the copy carries the new favourite value. The
     * true flag marks success.
     */
    private fun onProductFavouriteSuccess(product: ProductUiModel) {
        dualEventNotifier.notifyProductChanged(product.copy(isFavourite = !product.isFavourite), true)
    }

    /**
     * The assisted router is used when it is present, otherwise the root router.
     */
    private fun getRouter() = router ?: rootRouter

    /**
     * Reports the inverted flag by id for special items, with true for success.
     */
    private fun onSpecialProductFavouriteSuccess(item: SpecialProductUiModel) {
        dualEventNotifier.notifyFavouriteChanged(item.id, !item.isFavourite, true)
    }

    // Restores the favourite flag on screen and tells listeners the toggle failed
    private fun onProductFavouriteError(error: Throwable, product: ProductUiModel) {
        // The request error is shown only when the throwable has a message.
        error.message?.let { _state.value = ScreenEffect.ShowRequestError(it) }
        // Puts the screen's favourite flag back to the value it had before the toggle.
        setProductState(basketState.copy(isFavourite = product.isFavourite))
        // Listeners still get the toggled value, but with false so they know it failed.
        dualEventNotifier.notifyProductChanged(product.copy(isFavourite = !product.isFavourite), false)
        handleError(error)
    }

    /**
     * Unlike the product case, no screen state is restored here. Only the message and the failure
     * notice go out.
     */
    private fun onSpecialProductFavouriteError(error: Throwable, item: SpecialProductUiModel) {
        error.message?.let { _state.value = ScreenEffect.ShowRequestError(it) }
        dualEventNotifier.notifyFavouriteChanged(item.id, !item.isFavourite, false)
    }

    private fun openGalbeRenProduct(product: GalbeRenProduct, galbeRen: GalbeRenInfo) {
        // Choosing the article already shown emits CurrentProductSelected instead of navigating.
        if (currentProductId == product.id) {
            _state.value = ScreenEffect.CurrentProductSelected
        } else {
            val router = getRouter()
            val source = payload.source
            val shopId = payload.shopId
            val articleId = product.id
            val listName = payload.listName
            // The analytics page names the product currently shown, not the combo item being
            // opened.
            val card = AnalyticsPage.ProductCard(
                this.product?.name ?: "",
                this.product?.article ?: ""
            )
            val combo = AnalyticsLocation.Combo(galbeRen.id, galbeRen.name)
            router.navigateTo(
                productScreen(
                    ProductPayload(
                        source = source,
                        shopId = shopId,
                        listName = listName,
                        articleId = articleId,
                        location = combo,
                        page = card
                    )
                )
            )
        }
    }

    private fun updateComboVisibility(isHidden: Boolean) {
        val state = basketState
        val product = this.product
        // Visible only when a product is loaded, it has hasGalbeRen true, and isHidden is false.
        // For example, a null product gives false whatever isHidden is.
        setProductState(state.copy(isComboVisible = product?.hasGalbeRen == true && !isHidden))
    }

    private fun openZalviNor(galbeRen: GalbeRenUiModel) {
        // Packs the combo id, name, products and selected id for the dialog.
        val args = ZalviNorDialogArgs(
            galbeRen.galbeRen.id,
            galbeRen.galbeRen.name,
            galbeRen.products,
            galbeRen.selectedProductId
        )
        _state.value = ScreenEffect.OpenZalviNor(args)
    }

    private fun logAndShowError(error: Throwable) {
        // The error is reported to the tracker first. A message is shown only if localizedMessage
        // is non-null.
        errorLogger().tracker().report(error)
        error.localizedMessage?.let { _state.value = ScreenEffect.ShowErrorMessage(it) }
    }

    companion object
}
