/*
 * Builds the executors that turn intents on the pickup-shop selection screen into state results
 * and one-shot labels. The factory holds the location provider, city use case, dispatchers and
 * distance calculator, and create hands out a lambda that builds new inner executors sharing them.
 * Loading starts from ConfirmShop: the last-location lookup answers through callbacks, which
 * launch initData. initData fetches city details, maps pickup shops to ShopOnMap with distances,
 * and dispatches CityFetched between Loader(true) and Loader(false). Shop clicks dispatch
 * SelectedShopChanged and publish a label, and failures go through processError.
 */
package app.shopselect

import app.dispatchers2.AppDispatchers
import app.distance.DistanceMetre
import geo.DistanceCalculator
import kotlinx.coroutines.launch
import app.location.LocationProvider
import app.mvi.exec.SuspendDelegationExecutor
import fe.Mapper
import app.result.Result as OperationResult
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shopselect.ShopOnMap
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Action
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Intent
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Label
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Result
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.State
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.city.PickupShop
import app.domain.usecase.GetDetailsOrDefaultCityUseCase

/**
 * Every executor built by create reads these fields through the inner-class reference, so all
 * executors from one factory share one location provider, use case and distance calculator.
 */
class ShopSelectExecutorsFactory(
    private val locationProvider: LocationProvider,
    private val getDetailsOrDefaultCityUseCase: GetDetailsOrDefaultCityUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val distanceCalculator: DistanceCalculator<DistanceMetre>,
) {

    /**
     * Being inner, it uses the factory's fields directly; its own constructor argument is only
     * passed to the base executor.
     */
    inner class ShopSelectExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
            dispatchersProvider
        ) {

        override suspend fun handleIntent(
            intent: Intent,
            getState: () -> State,
        ) {
            // Each intent maps to one handler: ShowMap and ShowList only dispatch a result,
            // Initialize only publishes a label, and the rest delegate to the private methods
            // below.
            when (intent) {
                Intent.ShowMap ->
                    dispatch(Result.Dismissed)

                Intent.ShowList ->
                    dispatch(Result.Idle)

                is Intent.OnListShopClicked ->
                    onShopListClicked(intent.shopId, intent.shopLocation)

                is Intent.OnMapShopClicked ->
                    onMapShopClicked(
                        shopId = intent.shopId,
                        shopAddress = intent.shopAddress,
                        shopHours = intent.shopHours,
                        shopLocation = intent.shopLocation,
                    )

                // Nothing is loaded here directly; the location lookup answers through callbacks,
                // which then start initData in the executor scope.
                Intent.ConfirmShop ->
                    requestLastKnownLocation()

                Intent.Back ->
                    handleStateShop()

                Intent.Retry ->
                    onConfirmClicked()

                Intent.Initialize ->
                    publish(Label.Dismiss)

                // Refresh reloads with a null user location, so shops come back unsorted and each
                // has distance 0.0.
                Intent.Refresh ->
                    initData(null)
            }
        }

        override suspend fun handleAction(
            action: Action,
            getState: () -> State,
        ) {
            when (action) {
                // Start only publishes Finish and dispatches no result.
                Action.Start -> publish(
                    Label.Finish
                )
            }
        }

        private suspend fun handleStateShop() {
            stateProvider().let {
                // User location takes priority over city location; when neither is known, no
                // camera label is published.
                when {
                    it.userLocation != null -> {
                        publish(
                            Label.MoveMapCameraToLocation(it.userLocation)
                        )
                    }

                    it.cityLocation != null -> {
                        publish(
                            Label.MoveMapCameraToLocation(it.cityLocation)
                        )
                    }

                    else -> return@let
                }
            }
        }

        /**
         * Both callbacks lead to onLastKnownLocationDetected, and a failure passes null, so
         * loading still goes ahead, just without distance sorting.
         */
        private fun requestLastKnownLocation() {
            locationProvider.getLastLocation(
                onSuccess = object : Mapper<LocationData?, Unit> {
                    override fun invoke(location: LocationData?) = onLastKnownLocationDetected(location)
                },
                onFailure = object : Mapper<Exception?, Unit> {
                    override fun invoke(error: Exception?) = onLastKnownLocationDetected(null)
                }
            )
        }

        private fun onLastKnownLocationDetected(location: LocationData?) {
            // The location callbacks are plain functions, so launch moves into the executor's
            // coroutine scope before the suspend initData is called.
            scope.launch {
                initData(
                    userLocation = location,
                )
            }
        }


        /**
         * Loader(true) is dispatched first and Loader(false) last; on failure processError also
         * dispatches Loader(false), so the loader ends off on both paths.
         */
        private suspend fun initData(
            userLocation: LocationData?,
        ) {
            dispatch(Result.Loader(true))

            // Any Throwable from the use case becomes a Failure instead of leaving this method,
            // and the city id is read from state at call time.
            val result = try {
                OperationResult.success(
                    getDetailsOrDefaultCityUseCase(
                            GetDetailsOrDefaultCityUseCase.Params(
                                cityId = stateProvider().cityId
                            )
                        )
                )
            } catch (e: Throwable) {
                OperationResult.failure(e)
            }

            when (result) {
                is OperationResult.Success ->
                    applyCityDetails(result.result, userLocation)

                is OperationResult.Failure ->
                    processError(result.error)
            }

            dispatch(Result.Loader(false))
        }

        /**
         * A map click records the selection and publishes a details label with address, hours and
         * location; the shop id goes only into the result.
         */
        private suspend fun onMapShopClicked(
            shopId: String,
            shopAddress: String,
            shopHours: String,
            shopLocation: LocationData,
        ) {
            dispatch(
                Result.SelectedShopChanged(
                    shopId = shopId,
                    shopLocation = shopLocation,
                )
            )

            publish(
                Label.ShopDetails(
                    shopAddress = shopAddress,
                    shopHours = shopHours,
                    shopLocation = shopLocation,
                )
            )
        }

        /**
         * A list click records the same selection as a map click but publishes ShowProgress
         * instead of shop details.
         */
        private suspend fun onShopListClicked(shopId: String, shopLocation: LocationData) {
            dispatch(
                Result.SelectedShopChanged(
                    shopId = shopId,
                    shopLocation = shopLocation,
                )
            )

            publish(
                Label.ShowProgress
            )
        }

        /**
         * The published id comes from the state fetched on entry, before the dispatched result
         * clears the selection and points it at the city location.
         */
        private suspend fun onConfirmClicked() =
            stateProvider().let {
                dispatch(
                    Result.SelectedShopChanged(
                        shopId = null,
                        shopLocation = it.cityLocation,
                    )
                )

                publish(
                    Label.OnConfirmClicked(it.selectedShopId)
                )
            }

        private suspend fun applyCityDetails(cityDetails: CityDetails, userLocation: LocationData?) {
            // City coordinates are copied into a LocationData and sent in CityFetched as
            // cityLocation, alongside the user location passed in.
            val cityLocation =
                LocationData(
                    latitude = cityDetails.coordinates.lat,
                    longitude = cityDetails.coordinates.lng,
                )

            val shops = cityDetails.pickupShops.toShopOnMapList(userLocation)

            dispatch(
                Result.CityFetched(
                    cityLocation = cityLocation,
                    userLocation = userLocation,
                    shops = shops,
                )
            )
        }

        /**
         * Errors reported by the base executor take the same path as a failed city fetch.
         */
        override suspend fun onError(error: Throwable) = processError(error)

        /**
         * The loader is turned off before the error label is published, so the screen does not
         * stay in a loading state while the error is shown.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(
                Result.Loader(false)
            )
            publish(
                Label.ProcessError(
                    error = error,
                )
            )
        }

        // Shops are sorted by distance only when the user's location is known.
        private fun List<PickupShop>.toShopOnMapList(
            userLocation: LocationData?,
        ): List<ShopOnMap> =
            map { pickupShop ->
                pickupShop.toShopOnMap(userLocation)
            }.let { list ->
                if (userLocation != null) {
                    // Sorts ascending by distanceToUser; sortedWith is stable, so shops at equal
                    // distance keep their order from the city details.
                    list.sortedWith(DistanceComparator())
                } else {
                    list
                }
            }

        /**
         * Without a user location every shop gets distance 0.0, which is why the list is then left
         * unsorted. With one, a calculator result whose value is 1200 becomes distanceToUser
         * 1200.0.
         */
        private fun PickupShop.toShopOnMap(
            userLocation: LocationData?
        ): ShopOnMap =
            LocationData(
                latitude = lat,
                longitude = lng,
            ).let { shopLocation ->
                ShopOnMap(
                    id = id,
                    address = address,
                    hours = hours,
                    location = shopLocation,
                    distanceToUser = userLocation?.let {
                        distanceCalculator.calculate(
                            userLocation,
                            shopLocation,
                        ).value.toDouble()
                    } ?: 0.0
                )
            }

        /**
         * Returns a negative number when shop1 is closer, for example 300.0 against 1200.0, so
         * nearer shops come first.
         */
        inner class DistanceComparator : Comparator<ShopOnMap> {
            override fun compare(
                shop1: ShopOnMap,
                shop2: ShopOnMap
            ): Int =
                shop1.distanceToUser.compareTo(shop2.distanceToUser)
        }
    }

    /**
     * Returns a lambda rather than an executor, so each call of it makes a new executor that
     * shares this factory's collaborators.
     */
    fun create(
    ): () -> ShopSelectExecutor =
        {
            ShopSelectExecutor(
                dispatchersProvider = dispatchersProvider,
            )
        }
}
