/*
 * Turns shop-screen intents into store effects, state changes and calls to suspend handlers that
 * are not shown here. `execute` is the entry point for intents. `onFiltersChanged` is the
 * `StringListNotifier` callback and feeds new filter selections into the same store.
 * `processError` turns a thrown error into a loader reset plus an error effect.
 */
package shops.reducer

import app.mvi.exec.SuspendDelegationExecutor
import kotlinx.coroutines.launch
import gk.StringListNotifier
import ru.caldefen.domain.feature.shops.store.ShopsStore

// Executor of the shops store: maps each store intent to its handler, reacts to filter changes
// by starting a coroutine, and reports errors to the store.
class ShopsExecutor :
    SuspendDelegationExecutor<ShopsStore.Action, ShopsStore.Action2, ShopsStore.Effect,
            ShopsStore.State, ShopsStore.Change>(),
    StringListNotifier.Listener {


    /**
     * Object intents are matched by equality and data-carrying ones by `is`, checked in this
     * order. Every branch ends the call, so exactly one handler runs per intent. An intent that
     * matches nothing is ignored.
     */
    override suspend fun execute(intent: ShopsStore.Action2, getState: () -> ShopsStore.State) {
        if (intent == ShopsStore.Action2.Back) {
            dispatchEffect(ShopsStore.Effect.ShowList)
            return
        }
        if (intent == ShopsStore.Action2.Refresh) {
            onChangeCameraPosition()
            return
        }
        if (intent == ShopsStore.Action2.Retry) {
            onNavigationClicked()
            return
        }
        if (intent == ShopsStore.Action2.CloseFilters) {
            // `CloseFilters` passes `true` here, while `ShowMap` below calls the same handler with
            // its default argument.
            onZoomChanged(true)
            return
        }
        if (intent == ShopsStore.Action2.ShowMap) {
            onZoomChanged()
            return
        }
        if (intent == ShopsStore.Action2.ApplyFilters) {
            dispatchEffect(ShopsStore.Effect.HideFilters)
            return
        }
        if (intent == ShopsStore.Action2.Dismiss) {
            dispatchChange(ShopsStore.Change.PossibleScrollToTop(false))
            return
        }
        if (intent == ShopsStore.Action2.Start) {
            onRefresh()
            return
        }
        if (intent is ShopsStore.Action2.OnInListClicked) {
            onInListClicked(intent.focusRegion, intent.shopPoint, intent.isList)
            return
        }
        if (intent is ShopsStore.Action2.OnRouteClicked) {
            dispatchEffect(ShopsStore.Effect.ShowRoute(intent.shop))
            return
        }
        if (intent is ShopsStore.Action2.OnShopClicked) {
            storeShop(intent.shop, intent.isList)
            return
        }
        // `ClearFilters` runs only `subscribeToUserLocation`, because the remaining checks sit in
        // the else block.
        if (intent == ShopsStore.Action2.ClearFilters) {
            subscribeToUserLocation()
        } else {
            if (intent == ShopsStore.Action2.CloseShopList) {
                onLastKnownLocationDetected()
                return
            }
            if (intent is ShopsStore.Action2.OnLastKnownLocationDetected) {
                onLastKnownLocationDetected(intent.location)
                return
            }
            if (intent is ShopsStore.Action2.FiltersClicked) {
                handleCameraChange(intent.lastCameraPosition, intent.lastFocusRegion)
                return
            }
            if (intent is ShopsStore.Action2.ShowShopList) {
                showShopList(intent.region)
                return
            }
            if (intent is ShopsStore.Action2.MapReady) {
                finishPageSwitch(ShopsStore.State.PageType.MAP)
                return
            }
        }
    }

    /**
     * A null list becomes an empty one through `orEmpty`, so the change always carries a list. The
     * callback is not suspending, so the work runs in a coroutine on `scope`. The selection is
     * stored before the fetch and the location load start.
     */
    override fun onFiltersChanged(items: List<String?>?) {
        scope.launch {
            dispatchChange(ShopsStore.Change.SelectedServicesChanged(items.orEmpty()))
            resumeFetchShops()
            loadUserLocation()
        }
    }


    /**
     * The loader is switched off before the error effect is dispatched, so the loading state is
     * cleared when the error is shown.
     */
    override suspend fun processError(error: Throwable) {
        dispatchChange(ShopsStore.Change.Loader(false))
        dispatchEffect(ShopsStore.Effect.ProcessError(error))
    }


}
