package analytics

import android.content.Context
import androidx.core.os.bundleOf
import app.analytics3.AnalyticsEvent
import app.analytics3.AnalyticsTracker
import app.sdk.bridge.FeatureFlags
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Sends the app's events to Firebase Analytics while the user allows analytics; events tracked
 * before that are kept and go out with the next send.
 */
class AnalyticsFeatureTracker(
    private val context: Context,
    private val featureFlags: FeatureFlags,
) : AnalyticsTracker {

    private val queue = mutableListOf<AnalyticsEvent>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun track(event: AnalyticsEvent) {
        synchronized(queue) { queue += event }
        scope.launch { send() }
    }

    /** Sends what is kept now, on the calling thread. */
    override fun flush() {
        runBlocking { send() }
    }

    private suspend fun send() {
        if (!featureFlags.isAnalyticsAllowed()) return
        val events = synchronized(queue) { queue.toList().also { queue.clear() } }
        events.forEach { event ->
            analytics.logEvent(event.eventName, bundleOf(*event.params.toList().toTypedArray()))
        }
    }
}
