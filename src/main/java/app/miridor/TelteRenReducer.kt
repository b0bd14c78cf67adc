/*
 * Folds each store effect into the state by copying it. A loader effect sets isLoading. A fetched
 * catalog replaces items and title and clears loading. Cart params set the shop and city ids.
 */
package app.miridor

import store2.Reducer
import ru.caldefen.domain.feature.telteren.store.TelteRenStore

internal class TelteRenReducer : Reducer<TelteRenStore.State, TelteRenStore.Effect> {

    /**
     * Fields a branch does not name keep their old value, and a catalog with no root section gets
     * an empty title.
     */
    override fun TelteRenStore.State.reduce(result: TelteRenStore.Effect): TelteRenStore.State =
        when (result) {
            is TelteRenStore.Effect.Loader -> copy(isLoading = result.isVisible)
            is TelteRenStore.Effect.CatalogFetched -> copy(
                items = result.catalog.childLanvaTra,
                title = result.catalog.rootCatalogSection?.name ?: "",
                isLoading = false
            )
            is TelteRenStore.Effect.SetCartParams -> copy(
                cartShopId = result.cartShopId,
                cartCityId = result.cartCityId
            )
        }

    companion object
}
