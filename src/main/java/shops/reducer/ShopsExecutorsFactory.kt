package shops.reducer

import app.dispatchers2.AppDispatchers
import app.domain.usecase.ChosenCity2UseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.location.LocationProvider
import app.shop.GetShopByVisibleRectUseCase
import app.shop.GetShopServicesUseCase
import app.shop.GetShopsByPositionUseCase
import app.shop.GetShopsUseCase
import app.shop.GetShopsWithServicesUseCase
import app.shops2.GetMapBrineRaUseCase
import app.shops2.GetMaxDistanceByPointUseCase
import app.shops2.GetShopsCenterUseCase
import app.sync.AuthCallback
import com.arkivanov.mvikotlin.core.store.Executor
import gk.StringListNotifier
import geometry.IntPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import mvi.CoroutineStoreExecutor
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.shop.Shop

class ShopsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val locationProvider: LocationProvider,
    private val getCenterPositionUseCase: GetShopsCenterUseCase,
    private val getMaxDistanceByPointUseCase: GetMaxDistanceByPointUseCase,
    private val getShopsUseCase: GetShopsUseCase,
    private val getShopServicesUseCase: GetShopServicesUseCase,
    private val getShopsByPositionUseCase: GetShopsByPositionUseCase,
    private val getShopsWithServicesUseCase: GetShopsWithServicesUseCase,
    private val getShopByVisibleRectUseCase: GetShopByVisibleRectUseCase,
    private val getChosenCityUseCase: ChosenCity2UseCase,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val calteZaController: StringListNotifier,
    private val getMapBrineRaUseCase: GetMapBrineRaUseCase,
    private val logger: AuthCallback,
) {

    // Every call of the returned function builds a new executor bound to this factory's dependencies.
    fun create(): () -> Executor<ShopsStore.Action2, ShopsStore.Navigation, ShopsStore.State, ShopsStore.Change, ShopsStore.Effect> = {
        object : CoroutineStoreExecutor<ShopsStore.Action2, ShopsStore.Navigation, ShopsStore.State, ShopsStore.Change, ShopsStore.Effect>(
            dispatchersProvider
        ) {

            /**
             * The three loads run in separate coroutines, so an error in one flow ends only that
             * flow, shows up as a ShowError effect, and leaves the other two collecting.
             */
            override fun executeAction(action: ShopsStore.Navigation) {
                launch {
                    locationProvider.lastKnownLocation()
                        .catch { processError(it) }
                        .collect(::onLastKnownLocationDetected)
                }
                launch {
                    // The center is fetched again for every emitted shop list, so each list is
                    // paired with the center current at that moment.
                    getShopsUseCase()
                        .map { shops -> FetchedShopsData(getCenterPositionUseCase().point, shops) }
                        .catch { processError(it) }
                        .collect(::processFetchShops)
                }
                launch {
                    // The page type is read once at launch; a later change of state().pageType
                    // does not restart this query.
                    fetchShopsByVisibleRect(state().pageType)
                }
            }

            private suspend fun onLastKnownLocationDetected(data: LocationData) {
                // The center comes from the use case, not from the detected location, which is
                // only passed along in the change.
                val center = getCenterPositionUseCase().point
                // When no maximum distance is known for the center, defaultRange is used, so the
                // change always carries a range.
                val maxDistance = getMaxDistanceByPointUseCase(center) ?: defaultRange
                dispatch(ShopsStore.Change.CenterPositionSelected(center, maxDistance, data))
            }

            suspend fun processError(e: Throwable) {
                push(ShopsStore.Effect.ShowError(e))
            }

            private suspend fun processFetchShops(data: FetchedShopsData) {
                dispatch(ShopsStore.Change.FetchLoadedShopsData(data.centerLocation, data.shops))
            }

            private suspend fun fetchShopsByVisibleRect(pageType: ShopsStore.State.PageType) {
                // Every emitted list is dispatched together with the page type it was requested
                // for.
                getShopByVisibleRectUseCase(pageType)
                    .catch { processError(it) }
                    .collect { shops ->
                        dispatch(ShopsStore.Change.VisibleShopsFetched(shops, pageType))
                    }
            }
        }
    }

    data class FetchedShopsData(
        val centerLocation: Point?,
        val shops: List<Shop>,
    )

    companion object {
        /**
         * One fallback range shared by every executor this factory creates.
         */
        private val defaultRange = IntPoint(0, 4)
    }
}
