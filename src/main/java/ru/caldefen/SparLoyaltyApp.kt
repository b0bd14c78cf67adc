package ru.caldefen

import app.analytics3.AnalyticsTracker
import app.config2.SessionListener
import app.di2.BaseSparApplication
import app.di2.runIfMainProcess
import app.startup.BuildSettings

/**
 * The application: the graph injects its session delegates and analytics tracker before onCreate
 * goes on; the delegates start with the main process and stop when the application ends.
 */
class SparLoyaltyApp : BaseSparApplication() {

    lateinit var appDelegates: Set<SessionListener>

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate() {
        BuildSettings.fill()
        super.onCreate()
        runIfMainProcess {
            appDelegates.forEach { it.onStart() }
        }
    }

    override fun onTerminate() {
        appDelegates.forEach { it.onStop() }
        analyticsTracker.flush()
        super.onTerminate()
    }
}
