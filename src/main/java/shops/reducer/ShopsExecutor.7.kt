/*
 * Drives the shops screen's store: it loads shops, reacts to list or map clicks on a shop and
 * emits effects such as camera moves. Each step reads state through stateProvider instead of
 * caching it, so changes made by executeChange show up in later reads within the same method. Shop
 * loading branches on the state's flow, using either the default shops or a banner's map. The
 * executor registers itself as a listener on calteZaController when it handles Navigation.Reset,
 * and it unregisters in dispose.
 */
package shops.reducer

import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.collect
import app.shops2.GetBannerUseCase
import banner2.BrineRaMap
import gk.StringListNotifier
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.CameraPosition
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import ru.caldefen.domain.model.shop.Shop

internal class ShopsExecutor(
    private val factory: ShopsExecutorsFactory
) :
    SuspendDelegationExecutor<ShopsStore.Action, ShopsStore.State, ShopsStore.Effect, ShopsStore.Change, ShopsStore.Navigation>(),
    StringListNotifier.Listener {

    /**
     * For SPECIAL_BANNER, the request is built from the state's bannerId and its index converted
     * with toInt.
     */
    private suspend fun getShopsByFlow(): List<Shop> {
        val state = stateProvider()
        return when (state.flow) {
            ShopsArgs.Flow.DEFAULT -> factory.getShopsUseCase.execute(Unit)
            ShopsArgs.Flow.SPECIAL_BANNER -> factory.getMapBrineRaUseCase.execute(
                GetBannerUseCase.GetBannerParams(
                    stateProvider().bannerId,
                    stateProvider().index.toInt()
                )
            ).run {
                // A failure is only logged. The shops then come from a default-constructed
                // BrineRaMap, so the error never leaves this method.
                when (this) {
                    is Result.Failure -> {
                        factory.logger.log(this.error)
                        BrineRaMap()
                    }

                    is Result.PayOrderSuccess -> this.result
                }
            }.shops
        }
    }

    private suspend fun getCurrentLocation() {
        // Each location the provider yields goes to onLastKnownLocationRef, and each error goes to
        // onError.
        factory.locationProvider.awaitCurrentLocation().collect(this::onLastKnownLocationRef, this::onError)
    }

    /**
     * A list click switches to the map page first and then shows the shop there. A map click
     * stores the shop as the sorting point and loads markers, then reads the region from state, so
     * handleRegionChange gets the region as it stands after loading.
     */
    private suspend fun onInListClicked(focusRegion: VisibleRegion, shopPoint: Point, isList: Boolean) {
        if (isList) {
            finishPageSwitch(ShopsStore.State.PageType.MAP)
            emitEffect(ShopsStore.Effect.ShowShopOnMap(shopPoint))
        } else {
            executeChange(ShopsStore.Change.SortingPointChanged(shopPoint))
            loadMarkersInRegion(focusRegion)
            val region = stateProvider().region
            handleRegionChange(region, point = shopPoint)
        }
    }

    private suspend fun moveCamera(cameraPosition: CameraPosition) {
        emitEffect(ShopsStore.Effect.MoveMap(cameraPosition = cameraPosition))
    }

    override fun dispose() {
        // Removes the listener added on Navigation.Reset before the base cleanup runs.
        factory.calteZaController.removeListener(this)
        super.dispose()
    }

    override suspend fun processAction(action: ShopsStore.Navigation, getState: () -> ShopsStore.State) {
        // Only Finish and Reset do anything; every other navigation value is ignored.
        when (action) {
            ShopsStore.Navigation.Finish -> {
                initData()
            }

            ShopsStore.Navigation.Reset -> {
                factory.calteZaController.addListener(this)
            }

            else -> Unit
        }

    }

}
