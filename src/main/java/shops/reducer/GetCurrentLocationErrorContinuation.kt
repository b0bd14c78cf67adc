/*
 * Handles a failed current-location request, which may be any Throwable, by hiding the loader and
 * then publishing a location error.
 */
package shops.reducer

import ru.caldefen.domain.feature.shops.store.ShopsStore

internal suspend fun ShopsExecutor.getCurrentLocationErrorContinuation(exception: Throwable) {
    dispatch(ShopsStore.Change.Loader(false))
    publish(ShopsStore.Effect.ShowLocationError(exception))
}
