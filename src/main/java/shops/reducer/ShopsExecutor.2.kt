/*
 * Drives the shops screen: it reads the store state through stateProvider, chooses a camera target
 * or a search point, loads shops and sends the outcome on through continuation objects. The search
 * point comes from the screen flow: the user point in DEFAULT and the banner point in
 * SPECIAL_BANNER. A centered view with a known point loads shops by position and narrows them by
 * list index; otherwise all shops are loaded. Location updates and errors from the factory's
 * provider are launched on the executor's scope, and page switches are committed as one store
 * change.
 */
package shops.reducer

import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.runSuspend
import gk.StringListNotifier
import le.Executor
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.shop.Shop
import util.firstItemOrNull
import util.lastItemOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class ShopsExecutor(
    private val factory: ShopsExecutorsFactory
) : SuspendDelegationExecutor(),
    StringListNotifier.Listener {

    // Keeps only the shops whose index in the list lies within the factory's default range.
    private fun filterShopsByRadius(
        shops: List<Shop>,
        isPositionCentered: Boolean,
        sortedPoint: Point?
    ): List<Shop> = if (sortedPoint != null && isPositionCentered) {
        // Narrowing applies only when a point exists and the view is centered; otherwise the list
        // is returned as given. The range is inclusive and is read again for each element: with
        // bounds 0 and 19, indices 0 through 19 are kept.
        shops.filterIndexed { index, _ ->
            val defaultRange: Executor = ShopsExecutorsFactory.defaultRange
            val lowerBound = defaultRange.lowerBound()
            val upperBound = defaultRange.upperBound()
            index in lowerBound..upperBound
        }
    } else shops

    private suspend fun processNullableUserLocationToMap() {
        // The when covers both flows. State is read again inside each branch rather than captured
        // once.
        when (stateProvider().invoke().flow) {
            ShopsArgs.Flow.DEFAULT -> {
                val cityDetails = stateProvider().invoke().cityDetails
                if (cityDetails != null) {
                    val point = Point(
                        lat = cityDetails.coordinates.latitude,
                        lng = cityDetails.coordinates.longitude
                    )
                    moveCamera(
                        point = point
                    )
                }
            }
            ShopsArgs.Flow.SPECIAL_BANNER -> {
                val state = stateProvider().invoke()
                // A null radius falls back to a camera distance of 10.0.
                val cameraDistance = state.radius ?: 10.0
                val bannerPoint = state.bannerPoint
                if (bannerPoint != null) {
                    moveCamera(
                        point = bannerPoint,
                        cameraDistance = cameraDistance,
                    )
                } else {
                    // With no banner point and an empty shop list, the method returns without
                    // moving the camera.
                    val firstShop = state.shops.firstItemOrNull()
                    val point = firstShop?.let {
                        Point(
                            lat = it.lat,
                            lng = it.lng
                        )
                    } ?: return
                    moveCamera(
                        point = point,
                        cameraDistance = cameraDistance,
                    )
                }
            }
        }
    }

    /**
     * Reads distanceFromUser of the last list item and gives 10.0 when the list is null or empty
     * or the distance is null.
     */
    private fun firstShopDistance(shops: List<Shop>?): Double = shops?.lastItemOrNull()?.distanceFromUser ?: 10.0

    private suspend fun fetchShopsNearCity(
        cityDetails: CityDetails,
        userLocation: Point?
    ) {
        // A known user location takes priority, and in that case the city coordinates are not
        // used.
        if (userLocation != null) moveCamera(point = userLocation)
        else {
            val cameraPoint = Point(
                lat = cityDetails.coordinates.latitude,
                lng = cityDetails.coordinates.longitude
            )
            moveCamera(point = cameraPoint)
        }
    }

    private fun subscribeToUserLocation() {
        // The first callback gets each location and the second gets errors; each wraps the value
        // in a continuation launched on scope, so suspend work can run from a plain callback.
        factory.locationProvider.subscribe(
            { location: LocationData ->
                scope.launch(block = FetchLastLocationContinuation(location, this@ShopsExecutor))
            },
            {
                scope.launch(block = FetchLastLocationErrorContinuation(this@ShopsExecutor, it))
            }
        )
    }

    private suspend fun fetchShops() {
        // Any throwable other than cancellation from reading state, fetching or filtering becomes a failure and goes to
        // the error continuation.
        val result = try {
            val isCentered = stateProvider().invoke().isCentered
            val point = when (stateProvider().invoke().flow) {
                ShopsArgs.Flow.DEFAULT -> stateProvider().invoke().userPoint
                ShopsArgs.Flow.SPECIAL_BANNER -> stateProvider().invoke().bannerPoint
            }
            // Both a point and a centered view are needed for the position-based request.
            val shops = if (point != null && isCentered) {
                fetchShopsByPositionWithServices(point)
            } else {
                fetchAllShopsWithServices()
            }
            val filteredShops = filterShopsByRadius(
                shops = shops,
                isPositionCentered = isCentered,
                sortedPoint = point
            )
            Result.success(
                ShopsExecutorsFactory.FetchedShopsData(
                    point = point,
                    shops = filteredShops
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Both continuation references get this executor, so either outcome can act on the store.
        result.runSuspend(
            ShopsExecutorFetchShopsContinuation.ProcessFetchShopsRef(this),
            ShopsExecutorFetchShopsContinuation.ProcessErrorRefThree(this),
        )
    }

    private suspend fun finishPageSwitch(
        pageType: ShopsStore.State.PageType
    ) {
        // The page type is applied only through this change, so the store holds the new page after
        // it runs.
        executeChange(
            change = ShopsStore.Change.PageTypeChanged(
                pageType = pageType
            )
        )
    }

}
