package darkmode

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import coroutine.AppCoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: AppCoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * The result is whatever isLocationAllowed returns, whatever the class name suggests.
     */
    override suspend fun doExecute(parameters: Unit): Boolean =
        featureManager.isLocationAllowed()
}
