package app.featureflag

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import vg.ylkuphrtab_2

class FeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: ylkuphrtab_2
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * The result comes from featureManager.isDebugMode(), not from the state of any one feature.
     */
    override suspend fun doExecute(parameters: Unit): Boolean {
        return featureManager.isDebugMode()
    }
}
