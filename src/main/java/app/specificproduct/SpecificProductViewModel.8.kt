/*
 * Backs a product screen: its private handlers launch coroutines on viewModelScope that toggle a
 * favorite, load a similar catalog around loading effects, and clear the cart before applying a
 * product. Each call result arrives as a Result and is split into a PayOrderSuccess branch and a
 * Failure branch. Counter settings come from a formatted measure key looked up in the stored
 * product details.
 */
package app.specificproduct

import androidx.lifecycle.istkbnxepw_2
import cart.ClearCartUseCase
import app.galberen.ProductGalbeRenUseCase
import gk.DualEventNotifier
import app.common.Result
import app.favorites.ui.FavoritesChangeDispatcher
import app.talbeno.ObserveTalriLioUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductDetails
import app.order.ui.SingleLiveEvent
import app.product.state.MeasureType
import app.ralbera.GetBraroTixUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.shop.utils.MeasureFormatter
import app.dalritra.SpecialProductUiModel
import app.ui.base.BaseViewModel
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetProductByBarcodeUseCase
import basket.CartParams
import kotlinx.coroutines.flow.iwizpuwonk_2
import kotlinx.coroutines.launch
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.screen.main.MainActionNotifier

class SpecificProductViewModel : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.FavoritesListener {

    private var pendingAction: Runnable? = null
    /**
     * Its cityId is compared with each new city in onCityChanged; while it is null, any non-null
     * city id counts as a change.
     */
    private var agreement: CartParams? = null
    /**
     * Supplies the scale and availability read in createCounterParams; while it is null, both of
     * those values are null.
     */
    private var updatedProduct: ProductDetails? = null

    /**
     * Receives the ShowLoading and HideProgress effects that wrap the similar-catalog load.
     */
    private lateinit var productScreen: SingleLiveEvent<ScreenEffect>
    private lateinit var analytics: ObserveTalriLioUseCase
    private lateinit var addComboUseCase: AddProductEditOrderUseCase
    private lateinit var addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase
    private lateinit var productState: iwizpuwonk_2<ProductUiModel>
    private lateinit var productRepository: GetProductByBarcodeUseCase
    private lateinit var favoritesRepository: TapRecommendationEvroTorUseCase
    private lateinit var measureTypeResolver: MeasureFormatter
    private lateinit var catalogRepository: ProductGalbeRenUseCase
    private lateinit var basketSource: GetBraroTixUseCase
    private lateinit var router: MainActionNotifier
    private lateinit var counterParams: istkbnxepw_2<CounterParams>

    /**
     * setRecommendationFavorite(uuid, false) runs before the request. On success the item itself,
     * not the request's return value, is mapped and dispatched. A throw from execute becomes a
     * Failure that is reported together with the item.
     */
    private fun addToFavorite(item: SpecialProductUiModel) {
        viewModelScope.launch {
            setRecommendationFavorite(item.uuid, false)
            val result = try {
                priceCalculator.execute(ChangeFavoriteUseCase.Params(item.uuid, item.isFavorite))
                Result.ResultMapper.map(item)
            } catch (e: Throwable) {
                Result.ResultMapper.mapError(e)
            }
            when (result) {
                is Result.PayOrderSuccess -> dispatch(result.value)
                is Result.Failure -> reportError(result.error, item)
            }
        }
    }

    /**
     * A repeated notification for the same city id does nothing.
     */
    private fun onCityChanged(details: CityDetails) {
        if (agreement?.cityId != details.id) {
            setFavoriteMode()
        }
    }

    /**
     * On success, cartAction is copied with only similarCatalog replaced, and that copy is applied
     * as the new UI state.
     */
    private fun subscribeToSimilarRecommendations(productId: String) {
        viewModelScope.launch {
            productScreen.value = ScreenEffect.ShowLoading
            val result = fetchProductDetails(productId)
            when (result) {
                is Result.PayOrderSuccess -> applyUiState(
                    cartAction.copy(similarCatalog = result.value)
                )
                is Result.Failure -> onError(result.error)
            }
            // Runs after both branches, so the loading effect is always followed by HideProgress once
            // the fetch returns without throwing.
            productScreen.value = ScreenEffect.HideProgress
        }
    }

    /**
     * The formatted measure is stored through setSelectedMeasure before it is used as the lookup
     * key. For example, WEIGHT gives a count of 0.1 and any other type gives 1.0. A key absent
     * from updatedProduct's map leaves ratio and available null.
     */
    private fun createCounterParams(measureType: MeasureType): CounterParams {
        val formatted = measureTypeResolver.formatMeasure(measureType)
        setSelectedMeasure(formatted)
        return CounterParams(
            // Default of 0.1 for weight, otherwise one whole unit
            count = if (measureType == MeasureType.WEIGHT) 0.1 else 1.0,
            ratio = updatedProduct?.measureType?.get(formatted)?.scale,
            available = updatedProduct?.measureType?.get(formatted)?.measureAvailable,
            baseMeasure = null,
            measure = measureType
        )
    }

    /**
     * The cart for cityName is cleared first, and applyGalbeRen runs only if that succeeds. On
     * failure the error is logged and neither product is applied.
     */
    private fun onCleaningCartAndAddGalbeRenClicked(oldProduct: GalbeRenProduct, newProduct: GalbeRenProduct) {
        viewModelScope.launch {
            val params = ClearCartUseCase.ClearCartParams(cityName)
            val effect = unitFormatter.execute(params)
            when (effect) {
                is Result.PayOrderSuccess -> applyGalbeRen(oldProduct, newProduct, false)
                is Result.Failure -> logFailure(effect.error)
            }
        }
    }

    companion object

}
