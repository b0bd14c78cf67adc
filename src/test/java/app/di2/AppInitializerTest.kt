/*
 * Checks what AppInitializer.onStart does on a first start and again after the privacy agreement
 * is accepted. Preferences come from a map that the test changes between starts, and interface
 * dependencies are reflection proxies that only record method names and return null. The first
 * start must apply the dark mode, publish the application, initialize WorkManager and fill the
 * debug panel without touching the SDK; a second start with the agreement accepted must call
 * collectDeviceData once.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.auth.LogoutUseCase
import app.debugmenu.DebugMenuItemsProvider
import app.debugmenu.ServerSelectionListItemFactory
import app.debugmenu.ServerSelectionModuleFactory
import app.environment2.GetBooleanFlagUseCase
import app.environment2.GetEnvironmentUseCase
import app.environment2.SaveEnvironmentUseCase
import app.restart.RestartAppUseCase
import app.sdk.bridge.SdkFacade
import app.theme.DarkModeState
import app.thread.ThreadHandle
import app.usecase.common.preferences
import darkmode.GetDarkModeUseCase
import debugpanel.DebugPanel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.ReadBooleanFlagUseCase

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    /** The night mode and WorkManager are process-wide: each test starts from and leaves neither set. */
    @Before
    @After
    fun resetProcessState() {
        // Clearing the WorkManager delegate lets the next onStart initialize WorkManager again,
        // and the night mode goes back to following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Every call returns null, so it only suits methods returning Unit or an object type; a
     * primitive return value would fail when Java unboxes the null.
     */
    private inline fun <reified T> recording(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls.add(m.name); null
        } as T

    @Test
    fun startsServicesAndCollectsDeviceDataOnlyAfterThePrivacyPolicyIsAccepted() {
        val app = RuntimeEnvironment.getApplication()
        val values = mutableMapOf<String, Any?>(
            "darkModeState" to DarkModeState.DARK_MODE_ON, "agreementAccepted" to false, "environment" to "Test",
        )
        // The test writes to values between starts and expects the next initializer to see the
        // change.
        val prefs = preferences(values)
        val sdkCalls = mutableListOf<String>()
        // Calls on the thread handle and on the logout dependencies land here and are never
        // checked.
        val unused = mutableListOf<String>()
        val workers = object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? = null
        }
        val menu = DebugMenuItemsProvider(
            app,
            ServerSelectionModuleFactory(
                GetEnvironmentUseCase(prefs), SaveEnvironmentUseCase(prefs),
                LogoutUseCase(recording(unused), prefs, recording(unused), Dispatchers.Unconfined),
                RestartAppUseCase(app),
            ),
            ServerSelectionListItemFactory(),
        )
        // A local function, so each start builds a fresh AppInitializer over the same preferences
        // and recorders.
        fun initializer() = AppInitializer(
            app, GetDarkModeUseCase(prefs), recording<ThreadHandle>(unused), workers, recording<SdkFacade>(sdkCalls),
            ReadBooleanFlagUseCase(prefs), menu, GetBooleanFlagUseCase(),
        )

        initializer().onStart()

        // No SDK call happens before the agreement is accepted, and the stored DARK_MODE_ON
        // becomes MODE_NIGHT_YES.
        assertEquals(emptyList<String>(), sdkCalls)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertSame(app, AppInitializer.application)
        // Throws unless onStart initialized WorkManager.
        WorkManager.getInstance(app)
        assertTrue(DebugPanel.items.isNotEmpty())

        // Once accepted, the next start of the app collects device data.
        resetProcessState()
        // Only the agreement flag changes, so the second start must add exactly one
        // collectDeviceData call.
        values["agreementAccepted"] = true
        initializer().onStart()
        assertEquals(listOf("collectDeviceData"), sdkCalls)
    }
}
