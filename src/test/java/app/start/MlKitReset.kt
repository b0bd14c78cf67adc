package app.start

import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * ML Kit's init provider may initialise MlKitContext once per process, while each started app of a
 * test starts the manifest's providers again in the one test process: before each test the
 * previous test's context is let go (ML Kit offers no reset, so its one static is cleared).
 */
class MlKitReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        MlKitContext::class.java.declaredFields
            .single { it.type == MlKitContext::class.java }
            .apply { isAccessible = true }
            .set(null, null)
    }
}
