package app.start

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the app's Application for every test in one process, while WorkManager may
 * be initialised once per process: before each test the instance of the previous test's
 * application is let go, so the app initialises WorkManager again as it does on a phone.
 */
class WorkManagerReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null)
    }
}
