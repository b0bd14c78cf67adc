/*
 * Gathers the shop, city, location, banner and logging dependencies that shop executors need, and
 * hands out a function that builds executors. Each executor receives the factory itself, reading
 * the public use cases through it, plus the dispatchers, which are passed alongside. A nested data
 * class pairs an optional center point with a shop list.
 */
package shops.reducer

import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.location.LocationProvider
import app.shop.ShopSearchUseCase as GetShopByVisibleRectUseCase
import app.shop.GetShopServicesUseCase
import app.shop.GetNearestShopsUseCase as GetShopsByPositionUseCase
import app.shop.GetShopsUseCase
import app.shop.ShopServiceFilterUseCase as GetShopsWithServicesUseCase
import app.shops2.GetBannerUseCase as GetMapBrineRaUseCase
import app.shops2.MaxDistanceUseCase as GetMaxDistanceByPointUseCase
import app.shops2.ShopsCenterUseCase as GetShopsCenterUseCase
import app.sync.AuthCallback
import gk.StringListNotifier
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.shop.Shop

/**
 * Only the dispatchers are private, so an executor gets them from its constructor argument rather
 * than through the factory reference.
 */
class ShopsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    val locationProvider: LocationProvider,
    val getCenterPositionUseCase: GetShopsCenterUseCase,
    val getMaxDistanceByPointUseCase: GetMaxDistanceByPointUseCase,
    val getShopsUseCase: GetShopsUseCase,
    val getShopServicesUseCase: GetShopServicesUseCase,
    val getShopsByPositionUseCase: GetShopsByPositionUseCase,
    val getShopsWithServicesUseCase: GetShopsWithServicesUseCase,
    val getShopByVisibleRectUseCase: GetShopByVisibleRectUseCase,
    val getChosenCityUseCase: GetChosenCityUseCase,
    val getCityDetailsUseCase: GetCityDetailsUseCase,
    val calteZaController: StringListNotifier,
    val getMapBrineRaUseCase: GetMapBrineRaUseCase,
    val logger: AuthCallback,
) {

    // Every call of the returned function builds a new executor bound to this factory's dependencies.
    fun create(): () -> ShopsExecutor = {
        ShopsExecutor(this, dispatchersProvider)
    }

    /**
     * The center may be null, so a result can hold shops with no point to centre on.
     */
    data class FetchedShopsData(
        val centerLocation: Point?,
        val shops: List<Shop>,
    )

    /**
     * The range is inclusive: 0..4 spans indices 0 through 4, five values in all.
     */
    companion object {
        /**
         * The first shops by distance that a centred search keeps: at most this many.
         */
        val defaultRange = 0..4
    }
}
