package app.miridor

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.telteren.store.TelteRenStore

internal class TelteRenReducer : Reducer<TelteRenStore.State, TelteRenStore.Result> {

    /**
     * A fetched catalog always hides the loader; a missing section name gives an empty title
     * rather than null.
     */
    override fun TelteRenStore.State.reduce(result: TelteRenStore.Result): TelteRenStore.State =
        when (result) {
            is TelteRenStore.Result.Loader -> copy(isVisible = result.isVisible)
            is TelteRenStore.Result.CatalogFetched -> copy(
                items = result.catalog.items,
                title = result.catalog.section?.name ?: "",
                isVisible = false
            )
            is TelteRenStore.Result.SetCartParams -> copy(
                cartShopId = result.cartShopId,
                cartCityId = result.cartCityId
            )
        }

    companion object
}
