/*
 * Resumes shop loading after a last-location lookup: null refreshes the shops, otherwise loads
 * shops for that location.
 */
package shops.reducer

import ru.caldefen.common.domain.model.location.LocationData

internal suspend fun ShopsExecutor.fetchLastLocationContinuation(data: LocationData?) {
    when (data) {
        null -> resumeRefreshShops()
        else -> resumeShopsForLocation(data)
    }
}
