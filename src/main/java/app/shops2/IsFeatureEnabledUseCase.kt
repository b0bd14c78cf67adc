package app.shops2

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import vg.ylkuphrtab_2

/**
 * Takes no parameters; it reports only the geofence flag from FeatureFlags.
 */
class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: ylkuphrtab_2,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun doExecute(parameters: Unit): Boolean {
        // Reads the flag each time this runs, with no caching here.
        return featureManager.isGeoFenceActive()
    }
}
