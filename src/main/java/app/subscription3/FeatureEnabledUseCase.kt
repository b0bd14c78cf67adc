package app.subscription3

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import app.coroutines.core.ylkuphrtab_2

class FeatureEnabledUseCase(
    private val featureManager: FeatureFlags,
    coroutineDispatcher: ylkuphrtab_2
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * The Unit parameter is ignored; the result only reports whether the SDK is initialized, not
     * any named flag.
     */
    override suspend fun doExecute(parameters: Unit): Boolean = featureManager.isSdkInitialized()
}
