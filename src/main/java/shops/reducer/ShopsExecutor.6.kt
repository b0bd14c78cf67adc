/*
 * Handles shop-map actions by reading state through stateProvider, changing it by dispatching
 * Change values and sending one-off results as effects. Shop queries begin with getAllShops, which
 * returns shops already in state or loads them and dispatches them, then pass the selected
 * services to a use case. Camera moves clear the focus region and may refetch.
 */
package shops.reducer

import app.mvi.exec.SuspendDelegationExecutor
import gk.StringListNotifier
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import ru.caldefen.domain.model.shop.Shop
import app.order.ui.ShopUi
import app.shop.GetNearestShopsUseCase
import app.shop.ShopServiceFilterUseCase

class ShopsExecutor(
    factoryParam: ShopsExecutorsFactory,
) : SuspendDelegationExecutor(),
    StringListNotifier.Listener {
    private val factory = factoryParam

    /**
     * Emits a ShowShopDetails effect carrying the shop, its services after filtering, and isList
     * unchanged.
     */
    private suspend fun storeShop(
        shop: ShopUi,
        isList: Boolean,
    ) {
        val services = filterShopsByServices(shop.services)
        emitEffect(ShopsStore.Effect.ShowShopDetails(shop, services, isList))
    }

    // Returns the shops already held in the state, loading and storing them when there are none yet.
    private suspend fun getAllShops(): List<Shop> {
        val cachedShops = stateProvider().invoke().shops
        if (cachedShops.isNotEmpty()) return cachedShops
        val fetchedShops = getShopsByFlow()
        this.dispatch(ShopsStore.Change.AllShopsFetched(fetchedShops))
        return fetchedShops
    }

    private suspend fun fetchAllShopsWithServices(): List<Shop> =
        factory.shopsWithServicesUseCase.execute(
            ShopServiceFilterUseCase.FilterParams(
                shops = getAllShops(),
                serviceIds = stateProvider().invoke().selectedServices,
            ),
        )

    private suspend fun onChangeCameraPosition() {
        // Read before any dispatch below, so it holds the centred flag from before this camera
        // move.
        val isPositionCentered = stateProvider().invoke().isPositionCentered
        if (stateProvider().invoke().lastFocusRegion != null) {
            this.dispatch(ShopsStore.Change.LastFocusRegionChanged(null))
        }
        // The remembered focus region is cleared on every move, but only a centred position is
        // un-centred and refetched.
        if (!isPositionCentered) return
        this.dispatch(ShopsStore.Change.PositionCenteredChanged(false))
        fetchShops()
    }

    /**
     * A null region dispatches nothing and yields null, while a non-null one becomes the last
     * focus region.
     */
    private suspend fun loadMarkersInRegion(visibleRegion: VisibleRegion?): Unit? =
        visibleRegion?.let { this.dispatch(ShopsStore.Change.LastFocusRegionChanged(it)) }

    /**
     * Shops are taken from getAllShops, so this may first load them into state.
     */
    private suspend fun fetchShopsByPositionWithServices(centerPoint: Point): List<Shop> =
        factory.shopsByPositionUseCase.execute(
            GetNearestShopsUseCase.Params(
                shops = getAllShops(),
                center = centerPoint,
                serviceIds = stateProvider().invoke().selectedServices,
            ),
        )
}
