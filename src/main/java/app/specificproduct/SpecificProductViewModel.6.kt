/*
 * Drives a product detail screen by keeping the loaded product, the chosen measure and amount, and
 * a ProductUiModel that every helper copies with a few changed fields and hands to
 * setProductState. Changing the measure or the amount recomputes the quantity warning from the
 * product's unit table. Favorite changes rewrite the matching products inside the recommendation
 * blocks. setInfo fills the whole state from a ProductDetails and then sets buyInShop later from a
 * coroutine. All helpers read the lateinit uiState, so it must be assigned before any of them
 * runs.
 */
package app.specificproduct

import actions.ActionFactory
import app.cart.interactor.CartInteractor
import app.featureflag.FeatureEnabledUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchProductEvroTorUseCase
import app.evrotor.usecase.GetAlternativesEvroTorUseCase
import app.usecase.GetProductByBarcodeUseCase
import app.auth.ObserveAuthorizationUseCase
import app.ui.base.BaseViewModel
import app.order.ui.zdlpuopuiu_2
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import kotlinx.coroutines.launch
import app.mapper3.NutritionInfoMapper
import app.product.state.MeasureType
import app.model.StickerUiModel
import app.navigation2.RootRouter
import gk.DualEventNotifier
import productdetails.ProductDetails
import productlist.ui.ProductListType
import recommendations.RecommendationsUiModel
import review.GetReviewsUseCase
import router.ContainerRouter
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload

class SpecificProductViewModel(
    private val payload: ProductPayload,
    private val cart: ContainerRouter,
    private val state7: zdlpuopuiu_2<ViewState>,
    private val getProductByBarcodeUseCase: GetProductByBarcodeUseCase,
    private val observeAuthorizationUseCase: ObserveAuthorizationUseCase,
    private val reviewsUseCase: GetReviewsUseCase,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val getAlternativesUseCase: GetAlternativesEvroTorUseCase,
    private val favoritesRepository2: TapRecommendationEvroTorUseCase,
    private val favoritesRepository: HasSavedCityUseCase,
    private val cartRepository: ObserveSavedCityUseCase,
    private val getCityDetailsUseCase: GetChosenCityUseCase,
    private val agreementUseCase: CartValidationUseCase,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val watchProductUseCase: WatchProductEvroTorUseCase,
    private val analytics: CartInteractor,
    private val analyticsTracker: ObserveCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val cartInteractor: DualEventNotifier,
    private val mapper2: NutritionInfoMapper,
    private val navigator: RootRouter
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.Listener {

    /**
     * Amount the user has chosen, in the units of the selected measure; recalculateQuantityState
     * compares it against that measure's minimum.
     */
    private var amount: Double = 0.0

    /**
     * Key into product.units; a name with no entry there makes the minimum fall back to
     * REQUIRED_MIN_AMOUNT.
     */
    private var measureName: String = ""

    /**
     * Null until a product is loaded; recalculateQuantityState does nothing while it is null, and
     * trackRecommendationAdd sends empty name and article instead.
     */
    private var product: ProductDetails? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * copy-based update depends on an earlier assignment.
     */
    private lateinit var uiState: ProductUiModel

    /**
     * Stores the amount first because recalculateQuantityState reads the field, not the argument.
     */
    private fun updateMeasureValue(value: Double) {
        amount = value
        recalculateQuantityState()
    }

    private fun observeFavoriteFlag() = observeAuthorizationUseCase.execute(Unit)

    /**
     * The measure is stored before both calls, since each one reads measureName.
     */
    private fun setSelectedMeasure(value: String) {
        measureName = value
        recalculateQuantityState()
        updateAmountAvailability()
    }

    /**
     * Returns null when there is no block; otherwise it returns a copy in which every product with
     * the given id gets the new isFavorite and all other products stay the same.
     */
    private fun markFavoriteRecommendation(
        recommendations: RecommendationsUiModel?,
        productId: String,
        isFavorite: Boolean
    ): RecommendationsUiModel? {
        val block = recommendations ?: return null
        val updatedProducts = block.products.map { product ->
            if (product.id == productId) {
                product.copy(isFavorite = isFavorite)
            } else {
                product
            }
        }
        return block.copy(products = updatedProducts)
    }

    /**
     * Example: with a minAvailable of 0.5, an amount of 0.5 counts as at the minimum and hides the
     * warning, while 1.0 shows it. If the measure has no unit entry, 0.1 is the threshold.
     */
    private fun recalculateQuantityState() {
        product?.let { safeProduct ->
            val measureAmount = amount
            val availablePack = safeProduct.units[measureName]
            val minAvailable =
                availablePack?.minAvailable
                    ?: REQUIRED_MIN_AMOUNT
            val isAtMinimum = measureAmount <= minAvailable
            setProductState(
                uiState.copy(
                    quantityWarningVisible = !isAtMinimum
                )
            )
        }
    }

    /**
     * A sticker is marked selected only when its tooltip is not shown and its name equals a
     * non-null selected name, so a null selection leaves every sticker unselected. Each sticker is
     * rebuilt from name, iconUrl and isSelected only.
     */
    private fun markSelectedSticker(
        stickers: List<StickerUiModel>,
        selectedStickerName: String?
    ): List<StickerUiModel> {
        return stickers.map { sticker ->
            val selected = !sticker.isShowTooltip &&
                selectedStickerName != null &&
                sticker.name == selectedStickerName
            StickerUiModel(
                name = sticker.name,
                iconUrl = sticker.iconUrl,
                isSelected = selected
            )
        }
    }

    /**
     * Sets favoriteEnabledState on matching products in both the similar and related blocks. A
     * null block stays null, and both results are written in one state update.
     */
    private fun updateFavoriteInLists(productId: String, isFavorite: Boolean) {
        val updatedSimilar = uiState.similarProducts?.let { block ->
            block.copy(
                products = block.products.map { product ->
                    if (product.id == productId) product.copy(favoriteEnabledState = isFavorite) else product
                }
            )
        }

        val updatedRelated = uiState.relatedProducts?.let { block ->
            block.copy(
                products = block.products.map { product ->
                    if (product.id == productId) product.copy(favoriteEnabledState = isFavorite) else product
                }
            )
        }

        setProductState(
            uiState.copy(
                similarProducts = updatedSimilar,
                relatedProducts = updatedRelated
            )
        )
    }

    /**
     * Opens a new product screen for the tapped recommendation. It passes the block id and records
     * the current product's name and article as the previous location.
     */
    private fun trackRecommendationAdd(
        recommendationBlockId: String,
        productId: String
    ) {
        getRouter().navigateTo(
            specificProductScreen(
                payload = ProductPayload(
                    flow = ProductListType.RECOMMENDATION,
                    productId = productId,
                    recommendationBlockId = recommendationBlockId,
                    previousLocation = AnalyticsPage.ProductCard(
                        productName = product?.productName.orEmpty(),
                        articul = product?.article.orEmpty()
                    )
                )
            )
        )
    }

    /**
     * Derives visibility flags from the product. Example: isBuyInShop disables the favorite
     * button, hides the counter and old price, and enables reviews and editing. A zero price hides
     * the counter, discount and approximate weight. A null reviewsCount becomes 0.
     */
    private fun setInfo(product: ProductDetails) {
        setProductState(
            uiState.copy(
                productName = product.productName,
                productPhotos = product.photoUrls,
                multiPhotos = product.isMultiPhotos,
                favorite = product.isFavorite,
                dispPer100 = product.isDispPer100,
                avgWeight = product.avgWeight,
                favoriteButtonEnabled = !product.isBuyInShop,
                counterVisible = !product.isBuyInShop && !product.isZeroPriceProduct,
                approxWeightVisible = product.hasDiscount && !product.isZeroPriceProduct,
                reviewsCount = product.reviewsCount ?: 0,
                discountVisible = product.hasDiscount && !product.isZeroPriceProduct,
                oldPriceVisible = product.measureType == MeasureType.BOTH &&
                    !product.isBuyInShop,
                productHint = product.description.orEmpty(),
                hintVisible = !product.description.isNullOrEmpty(),
                hint = product.hint,
                paramUiModels = mapper2.invoke(product),
                rating = product.rating,
                stickers = product.stickers.orEmpty(),
                userRating = product.userRating,
                zeroPrice = product.isZeroPriceProduct,
                canAddReview = product.isBuyInShop || product.isZeroPriceProduct,
                allowEdit = product.isBuyInShop,
                productVisible = true,
                video = product.video
            )
        )
        // buyInShop is set once isAvailable() returns, without holding up the update above.
        scope.launch {
            // buyInShop ends up true only for a PM product when isAvailable returns false. The
            // copy uses uiState as it is when the call finishes, so later changes are kept.
            val isTalriLioApplied = isAvailable()
            setProductState(uiState.copy(buyInShop = product.isPmProduct && !isTalriLioApplied))
        }
    }

    /**
     * Builds a shipment-method action for the chosen city's id, which is null when no city is
     * chosen, and sets it as the root router's start screen.
     */
    private fun sendShipmentMethod() {
        val city = getCityDetailsUseCase.execute(Unit)
        val shipmentMethod = ActionFactory.createShipmentMethodAction(
            payload = ShipmentMethodPayload(
                cityId = city?.id
            )
        )
        navigator.setStartScreen(shipmentMethod)
    }

    companion object {
        /**
         * Minimum amount used when the selected measure has no entry in the product's unit table.
         */
        private const val REQUIRED_MIN_AMOUNT = 0.1
    }
}
