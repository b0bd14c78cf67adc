/*
 * Resolves a location as a Result by first awaiting the location provider and then, if that yields
 * nothing, asking the platform provider. The dispatcher is only passed on to the CoroutineUseCase
 * base.
 */
package app.location2

import app.domain.base.CoroutineUseCase
import app.location.LocationProvider
import app.platform.PlatformLocationProvider
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import java.util.NoSuchElementException
import ru.caldefen.common.domain.model.location.LocationData

class GetCurrentLocationUseCase(
    private val locationProvider: LocationProvider,
    private val platformLocationProvider: PlatformLocationProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Result<LocationData>>(coroutineDispatcher) {

    // Falls back to the platform's location when the provider yields no data or fails.
    override suspend fun execute(parameters: Unit): Result<LocationData> =
        when (val result = locationProvider.awaitCurrentLocation()) {
            is Result.Success -> result.result?.toSuccess() ?: getLastKnownLocationResult()
            is Result.Failure -> getLastKnownLocationResult(result.error)
        }

    /**
     * A provider failure's own error becomes the failure cause. A success carrying null gets a new
     * NoSuchElementException. The platform location wins over either error whenever it is
     * non-null.
     */
    private fun getLastKnownLocationResult(error: Throwable = NoSuchElementException()): Result<LocationData> =
        platformLocationProvider.getLocation()?.toSuccess() ?: Result.failure(error)

    /**
     * Wraps a non-null location so both branches of execute return the same Result type.
     */
    private fun LocationData.toSuccess(): Result<LocationData> = Result.success(this)
}
