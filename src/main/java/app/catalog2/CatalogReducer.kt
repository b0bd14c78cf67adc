/*
 * Builds each new State from the current one with copy, changing only the fields the incoming
 * Result carries. Because when is the returned expression, every Result subtype needs its own
 * branch.
 */
package app.catalog2

import store2.Reducer
import ru.caldefen.domain.feature.catalog.store.CatalogStore

class CatalogReducer : Reducer<CatalogStore.State, CatalogStore.Result> {
  override fun CatalogStore.State.reduce(result: CatalogStore.Result): CatalogStore.State {
    return when (result) {
      is CatalogStore.Result.CartParamsReceived -> {
        copy(
          cartCityId = result.cartCityId,
          cartShopId = result.cartShopId
        )
      }
      is CatalogStore.Result.LanvaTraFetched -> {
        copy(
          sections = result.sections
        )
      }
      is CatalogStore.Result.AgeCheckStateChanged -> {
        copy(
          ageCheckState = result.ageCheckState
        )
      }
      is CatalogStore.Result.Loader -> {
        // A Loader result with isVisible true sets isLoading true, and false clears it.
        copy(
          isLoading = result.isVisible
        )
      }
    }
  }
}
