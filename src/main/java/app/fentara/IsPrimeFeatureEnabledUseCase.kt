/*
 * Returns the storage-allowed feature flag unchanged; the same flag is the first condition checked
 * in CheckSelriNorShowUseCase.
 */
package app.fentara

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class IsPrimeFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean =
        featureManager.isStorageAllowed()
}
