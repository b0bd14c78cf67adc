/*
 * Supplies the device location through Google Play services' fused location client, with two
 * separate paths. The suspending path checks system services, then GPS, then asks for a fresh
 * high-accuracy fix. It turns the Task callbacks into a coroutine result bounded by a timeout. The
 * callback path returns the cached last fix through Mapper callbacks. Both paths keep only
 * latitude and longitude, and they report failures as exceptions whose messages come from string
 * resources.
 */
package google.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.location.LocationProvider
import app.result.Result
import app.validation.Validatable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import app.di2.ResourceIds
import fe.Mapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import ru.caldefen.common.domain.exception.location.LocationException
import ru.caldefen.common.domain.exception.systemservices.SystemServicesUnavailableException
import ru.caldefen.common.domain.model.location.LocationData

class LocationTrackerImpl(
    private val context: Context,
    private val systemServicesChecker: Validatable,
    private val locationManager: LocationManager
) : LocationProvider {

    /**
     * Created once at construction; both lookups share this client.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private fun getLocationError() = LocationException(
        context.getString(ResourceIds.error_location_unavailable)
    )

    private fun getSystemServicesError() = SystemServicesUnavailableException(
        context.getString(ResourceIds.error_system_services_unavailable)
    )

    private fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun Location.toLocation(): LocationData = LocationData(
        latitude = this.latitude,
        longitude = this.longitude
    )

    /**
     * The whole lookup runs on the IO dispatcher.
     */
    override suspend fun awaitCurrentLocation(timeout: Duration): Result<LocationData?> =
        withContext(Dispatchers.IO) {
            // On timeout the inner block is cancelled, which also cancels the token, and the null
            // is mapped to Result.Success(null) below, so a timeout looks the same as GPS being
            // off or no fix.
            withTimeoutOrNull(timeout) {
                suspendCancellableCoroutine<Result<LocationData?>> { continuation ->
                    // Exit with exception if system services disabled ...
                    if (!systemServicesChecker.isValid()) {
                        // Returning early skips the request, so no token source is created on this
                        // path.
                        continuation.resume(Result.failure(getSystemServicesError()), null)
                        return@suspendCancellableCoroutine
                    }

                    // ... or return empty result if GPS not enabled
                    if (!isGpsEnabled()) {
                        continuation.resume(Result.success(null), null)
                        return@suspendCancellableCoroutine
                    }

                    // Token source to cancel the pending location request
                    val callbackHolder = CancellationTokenSource()

                    // Resume only while still waiting; cancel the request if the coroutine is cancelled meanwhile
                    fun resumeIfActive(result: Result<LocationData?>) {
                        // Without this guard, a listener firing after a timeout has cancelled the
                        // continuation would try to resume it a second time.
                        if (continuation.isActive) {
                            // The handler cancels the request if the coroutine is cancelled while
                            // this result is being delivered.
                            continuation.resume(result) { callbackHolder.cancel() }
                        }
                    }

                    // Both listeners are attached to the same Task; whichever fires first ends the
                    // wait.
                    fusedLocationClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY, callbackHolder.token
                    ).addOnSuccessListener { location ->
                        resumeIfActive(
                            Result.success(
                                when (location) {
                                    // A successful task can still carry no location, which becomes
                                    // a success holding null rather than a failure.
                                    null -> null
                                    else -> location.toLocation()
                                }
                            )
                        )
                    }.addOnFailureListener {
                        // The Task's own exception is dropped; every failure becomes the same
                        // resource-based LocationException.
                        resumeIfActive(Result.failure(getLocationError()))
                    }

                    // Cancel the location request when the coroutine is cancelled
                    continuation.invokeOnCancellation { callbackHolder.cancel() }
                }
            } ?: Result.Success(null)
        }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun getPermissions(): Array<String> = super.getPermissions()

    override fun getLastLocation(
        onSuccess: Mapper<LocationData?, Unit>,
        onFailure: Mapper<Exception?, Unit>?
    ) {
        // Ensure system services are valid
        if (systemServicesChecker.isValid()) {
            // Reads the cached last fix without requesting a new one; the result may be null.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                onSuccess(
                    when (location) {
                        null -> null
                        else -> location.toLocation()
                    }
                )
            }.addOnFailureListener { exception ->
                onFailure?.invoke(getLocationError())
            }
        } else {
            // When onFailure is null, the system-services failure is silently ignored.
            onFailure?.invoke(getSystemServicesError())
        }
    }
}
