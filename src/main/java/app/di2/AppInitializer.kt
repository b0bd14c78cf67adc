/*
 * Starts the app's global services when a session starts and releases some of them on stop, acting
 * as a SessionListener. onStart applies the saved night mode and publishes the context as the
 * companion's application. It then sets up MapKit, device-data collection, WorkManager with the
 * injected worker factory, the debug panel and the Timber tree, in that order. onStop clears that
 * shared reference and stops the chat thread. Debug panel setup, device-data collection and log
 * forwarding each depend on a flag that is read when onStart runs.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import app.thread.ThreadHandle
import app.config2.AppConfig
import app.config2.SessionListener
import darkmode.GetDarkModeUseCase
import app.debugconfig.DebugConfig
import app.debugmenu.DebugMenuItemsProvider
import debugpanel.DebugPanel
import app.environment2.GetBooleanFlagUseCase
import app.log.LogForwarder
import app.sdk.bridge.SdkFacade
import app.netlog.NetworkLogger
import settings.ReadBooleanFlagUseCase
import app.theme.DarkModeState
import androidx.work.WorkerFactory
import com.yandex.mapkit.MapKitFactory
import timber.log.Timber

internal class AppInitializer(
    private val context: Context,
    private val getDarkModeStateUseCase: GetDarkModeUseCase,
    private val mellelorChatThread: ThreadHandle,
    private val workerFactory: WorkerFactory,
    private val mobileSdkManager: SdkFacade,
    private val hasUserAcceptedPrivacyPolicyUseCase: ReadBooleanFlagUseCase,
    private val debugPanelModulesFactory: DebugMenuItemsProvider,
    private val isDebugPanelEnabledUseCase: GetBooleanFlagUseCase,
) : SessionListener {

    /**
     * The when covers all three DarkModeState values with no else, so a new value fails to compile
     * here until it is given a mode.
     */
    private fun applyDarkModeState(state: DarkModeState) {
        val mode = when (state) {
            DarkModeState.DARK_MODE_ON -> AppCompatDelegate.MODE_NIGHT_YES
            DarkModeState.DARK_MODE_OFF -> AppCompatDelegate.MODE_NIGHT_NO
            DarkModeState.DARK_MODE_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun initMobileSdk() {
        // Получения аналитики девайса включено флагом, и только для пользователей,
        // акцептовавших политику конфиденциальности
        if (!AppConfig.featureFlagFive || !hasUserAcceptedPrivacyPolicyUseCase.invoke(Unit)) return

        mobileSdkManager.collectDeviceData()
    }

    private fun plantLogTree() {
        // Only featureFlagThree decides whether LogTree is planted.
        if(!AppConfig.featureFlagThree) return

        Timber.plant(LogTree())
    }

    private fun initWorkManager() {
        // Passing workerFactory makes WorkManager create its workers through the injected factory.
        val config = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        WorkManager.initialize(context, config)
    }

    private fun initMapKit() {
        // MapKit requires the API key to be set before initialize is called.
        MapKitFactory.setApiKey(AppConfig.yandexMapkitKey)
        MapKitFactory.initialize(context)
    }

    private fun initDebugPanel() {
        if(!isDebugPanelEnabledUseCase.invoke(Unit)) return

        DebugPanel.initialize(
            context = context as Application,
            debugConfig = DebugConfig(
                timingConfig = DebugConfig.TimingConfig(null, 0L),
                networkConfig = DebugConfig.NetworkConfig(networkLoggers = listOf(NetworkLogger)),
                logsConfig = DebugConfig.LogsConfig(logLoggers = listOf(LogForwarder)),
            ),
        )

        DebugPanel.setItems(*debugPanelModulesFactory.invoke())
    }

    override fun onStop() {
        application = null

        mellelorChatThread.stop()
    }

    /**
     * Dark mode is applied first, and application is assigned before the init calls so that code
     * they trigger can already read it.
     */
    override fun onStart() {
        applyDarkModeState(getDarkModeStateUseCase.invoke(Unit))

        application = context as Application

        initMapKit()
        initMobileSdk()
        initWorkManager()
        initDebugPanel()

        plantLogTree()
    }

    /**
     * Keeps DebugTree's logcat output and also sends each entry to the debug panel, prefixing the
     * message with its tag. For example, tag "Net" with message "ok" becomes "[Net] ok", and a
     * null tag gives "[null] ok".
     */
    private class LogTree: Timber.DebugTree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag, message, t)
            DebugPanel.log(
                message = "[$tag] $message",
                tag = "Timber",
                stacktrace = t?.stackTraceToString(),
            )
        }
    }

    companion object {

        /**
         * Null until onStart and again after onStop; only this class can assign it.
         */
        var application: Application? = null
            private set
    }
}
