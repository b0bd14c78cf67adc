/*
 * Loads the shops screen data and turns fetched shop lists into store changes. initData shows the
 * loader, gathers city details, shops, services, a center point and a scaled maximum distance,
 * then dispatches either the gathered data or an error-flagged empty one. processFetchShops
 * dispatches the shops first and only then considers the camera.
 */
package shops.reducer

import app.domain.usecase.GetCityDetailsUseCase
import app.mvi.exec.SuspendDelegationExecutor
import gk.StringListNotifier
import app.result.Result
import app.result.collect
import app.shop.utils.toPoint
import app.shops2.MaxDistanceUseCase
import app.shops2.ShopsCenterUseCase
import app.shops3.ShopsData
import ru.caldefen.domain.feature.shops.store.ShopsStore

class ShopsExecutor(
    private val factory: ShopsExecutorsFactory
) : SuspendDelegationExecutor(), StringListNotifier.Listener {

    // region handle on actions
    private suspend fun processFetchShops(data: ShopsExecutorsFactory.FetchedShopsData) {
        dispatchChange(ShopsStore.Change.MapShopsFetched(data.shops))

        // The camera is moved only once the map is ready and a center is known
        if (state().isMapReady && data.centerLocation != null) {
            val distance = firstShopDistance(data.shops)
            moveCamera(data.centerLocation, distance)
        }
    }
    // endregion

    //region init data
    private suspend fun initData() {
        // The loader is switched on before any use case runs, and both branches of the collect
        // below switch it off again.
        dispatchChange(ShopsStore.Change.Loader(true))

        val result = try {
            val cityDetails =
                factory.getCityDetailsUseCase.execute(
                    GetCityDetailsUseCase.Params(
                        factory.getChosenCityUseCase.execute(Unit)?.id ?: ""
                    )
                )
            val shops = getShopsByFlow()
            val services = factory.getShopServicesUseCase.execute(Unit)
            // The calls run in order because each depends on the previous ones: the center needs
            // the shops, and the maximum distance needs the shops and the center.
            val centerPoint = factory.getCenterPositionUseCase.execute(ShopsCenterUseCase.Params(shops))
            // The result is scaled by 0.001, so 2500 becomes 2.5.
            val maxDistance = factory.getMaxDistanceByPointUseCase.execute(MaxDistanceUseCase.MaxDistanceParams(shops, centerPoint)) * 0.001

            Result.success(
                ShopsData(
                    cityDetails = cityDetails,
                    shops = shops,
                    shopServices = services,
                    centerPoint = centerPoint.toPoint(),
                    maxDistance = maxDistance
                )
            )
        } catch (t: Throwable) {
            // Any throw from any step lands here, so no partial data is ever dispatched.
            Result.failure(t)
        }

        // On error, every field of ShopsData is null and isError is true.
        result.collect(
            success = { data ->
                dispatchChange(ShopsStore.Change.GotData(data))
                dispatchChange(ShopsStore.Change.Loader(false))
            },
            error =
            { err ->
                dispatchChange(ShopsStore.Change.GotData(
                    ShopsData(
                    cityDetails = null,
                    shops = null,
                    shopServices = null,
                    centerPoint = null,
                    maxDistance = null,
                    isError = true
                )
                ))
                dispatchChange(ShopsStore.Change.Loader(false))
            }
        )
    }
    // endregion

}
