/*
 * Folds each catalog pager message into a copy of the state, changing only the field that the
 * message carries and keeping every other field as it was.
 */
package app.catalog

import store2.Reducer
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore

class CatalogPagerReducer : Reducer<CatalogPagerStore.State, CatalogPagerStore.Message> {
    /**
     * Since this when is an expression, it must cover every Message type, so adding a message
     * needs a branch here.
     */
    override fun CatalogPagerStore.State.reduce(result: CatalogPagerStore.Message): CatalogPagerStore.State =
        when (result) {
            is CatalogPagerStore.Message.RestaurantEnableStatusReceived ->
                copy(isRestaurantsEnabled = result.isEnabled)

            is CatalogPagerStore.Message.RestaurantFeatureEnabled ->
                copy(isRestaurantsFeatureEnabled = result.isFeatureEnabled)

            is CatalogPagerStore.Message.PagerPositionChanged ->
                copy(pagerPosition = result.pagerPosition)
        }
}
