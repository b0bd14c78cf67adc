/*
 * Handles a failed last-location lookup by hiding the loader and then publishing a location error
 * effect.
 */
package shops.reducer

import ru.caldefen.domain.feature.shops.store.ShopsStore

internal suspend fun ShopsExecutor.fetchLastLocationErrorContinuation(exception: Exception) {
    dispatch(ShopsStore.Change.Loader(false))
    publish(ShopsStore.Effect.ShowLocationError(exception))
}
