/*
 * Runs GetCurrentLocationUseCase with a LocationProvider stub whose awaitCurrentLocation returns a
 * fixed result, and a platform provider with a fixed last location. The tests check the order of
 * preference: a current fix first, then the last known location, and otherwise the original
 * failure.
 */
package app.location2

import fe.Mapper
import app.location.LocationProvider
import app.platform.PlatformLocationProvider
import app.result.Result
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.caldefen.common.domain.model.location.LocationData

class GetCurrentLocationUseCaseTest {

    /**
     * getLastLocation never calls its callbacks, so the outcomes come only from
     * awaitCurrentLocation and the platform provider.
     */
    private fun provider(result: Result<LocationData?>) = object : LocationProvider {
        override fun getLastLocation(onSuccess: Mapper<LocationData?, Unit>, onFailure: Mapper<Exception?, Unit>?) = Unit
        override suspend fun awaitCurrentLocation(timeout: Duration) = result
    }

    private fun platform(location: LocationData?) = object : PlatformLocationProvider {
        override fun getLocation() = location
    }

    /**
     * Calls the use case with Unit on Unconfined, and runBlocking waits for the result.
     */
    private fun run(result: Result<LocationData?>, last: LocationData?) = runBlocking {
        GetCurrentLocationUseCase(provider(result), platform(last), Dispatchers.Unconfined)(Unit)
    }

    @Test
    fun currentLocationWinsOverTheLastKnownOne() {
        val here = LocationData(55.75, 37.61)
        // A last location of 1.0, 1.0 is available but ignored, because a current fix exists.
        assertEquals(here, (run(Result.success(here), LocationData(1.0, 1.0)) as Result.Success).result)
    }

    @Test
    fun noFixFallsBackToTheLastKnownLocationAndOtherwiseKeepsTheError() {
        val last = LocationData(59.93, 30.33)
        // A success that carries no location counts as having no fix.
        assertEquals(last, (run(Result.success(null), last) as Result.Success).result)

        val error = IllegalStateException("no permission")
        // assertSame requires the very exception instance the provider failed with.
        assertSame(error, (run(Result.failure(error), null) as Result.Failure).error)
    }
}
