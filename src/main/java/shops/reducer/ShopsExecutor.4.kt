/*
 * Turns shop-screen intents and store actions into side effects: on Init it subscribes to the
 * chosen shop and the user location, then starts loading shops in a coroutine and dispatches a
 * ShopsFetched message once they arrive. The flow read from reduce() decides both which loader
 * runs and when location updates move the camera. That choice also depends on the
 * isPositionCentered flag, which onNavigationClicked sets before it subscribes again.
 */
package shops.reducer

import app.shops3.ShopsData
import app.mvi.exec.SuspendDelegationExecutor
import gk.StringListNotifier
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.shop.Shop

/**
 * Executor stores
 */
class ShopsExecutor :
    SuspendDelegationExecutor<
        Intent,
        Any,
        ShopsStore.Change,
        ShopsStore.Label,
        ShopsStore.Output,
        ShopsStore.State,
        Message,
        ShopsStore.Action
        >(),
    StringListNotifier.Listener {

    override fun executeIntent(intent: Intent): Unit = when (intent) {
        Intent.MoveToStart -> getDeps().onMoveToStartRequested()
        is Intent.ChangeChosenShop -> {
        }
    }

    override fun executeAction(action: ShopsStore.Action): Unit = when (action) {
        is ShopsStore.Action.Init -> {
            // Both subscriptions are set up before the load starts, and the load runs inside
            // scope.launch, so Init returns without waiting for the shops.
            subscribeToChosenShop()
            subscribeToUserLocation()
            loadShopsInfo()
        }

        is ShopsStore.Action.OnLocationPermissionGranted -> {
            Unit
        }

        is ShopsStore.Action.TextFieldClicked -> getDeps().onTextFieldClicked()
        is ShopsStore.Action.CameraPositionChanged -> {
        }
    }

    private fun loadShopsInfo(): Unit = with(getDeps()) {
        // This when is used as a value and has no else branch, so it must cover every Flow value:
        // DEFAULT reads getAllShops and SPECIAL_BANNER reads fetchShops.
        when (reduce().flow) {
            ShopsArgs.Flow.DEFAULT -> {
                loadData()

            }

            ShopsArgs.Flow.SPECIAL_BANNER -> loadBrineRa()
        }
    }

    private fun loadBrineRa() {
        scope.launch {
            val fetchedShops = fetchShops()

            // If fetchShops throws, the coroutine ends before this line and no ShopsFetched
            // message is dispatched.
            dispatch(message = Message.ShopsFetched(fetchedShops = fetchedShops))
        }
    }

    private fun loadData() {
        scope.launch {
            val allShops = getAllShops()

            dispatch(message = Message.ShopsFetched(fetchedShops = allShops))


        }
    }

    /**
     * Centers the camera on the given central point, or on the first shop when there is none.
     */
    private suspend fun moveBrineRaCentralPoint(shopsData: ShopsData) {
        // A missing camera distance falls back to 10.0.
        val cameraDistance = shopsData.cameraDistance ?: 10.0
        if (shopsData.centralPoint != null) {
            moveCamera(location = shopsData.centralPoint, cameraDistance = cameraDistance)
            return
        }
        // With no central point and shops [A at (55.7, 37.6)], the camera moves to (55.7, 37.6);
        // an empty list leaves the camera where it is.
        val shop: Shop? = shopsData.shops.firstOrNull()
        val point = if (shop != null) Point(shop.latitude, shop.longitude) else null
        if (point != null) {
            moveCamera(location = point, cameraDistance = cameraDistance)
        }
    }

    private suspend fun onUserLocationChanged(userLocation: Point) = with(getDeps()) {
        // DEFAULT follows the user only while the position is not centered, and SPECIAL_BANNER
        // only while it is.
        when (reduce().flow) {
            ShopsArgs.Flow.DEFAULT -> {
                if (!reduce().isPositionCentered) {
                    moveCamera(location = userLocation)
                }
            }

            ShopsArgs.Flow.SPECIAL_BANNER -> {
                if (reduce().isPositionCentered) {
                    moveCamera(
                        location = userLocation,
                    )
                }
            }

            else -> Unit
        }
    }

    private suspend fun onNavigationClicked() {
        // Because the camera position is cleared and centered is set to true before resubscribing,
        // the next location update moves the camera in SPECIAL_BANNER but not in DEFAULT.
        change(ShopsStore.Change.CameraPosition(null))
        change(ShopsStore.Change.PositionCentered(true))
        subscribeToUserLocation()
    }
}
