/*
 * Forwards bridge traffic to Firebase Analytics. Each message string becomes the analytics user
 * ID, and each bridge event is logged under its key, with its fields converted to a bundle.
 */
package app.analytics2

import android.content.Context
import app.bundle.BridgeCallback
import app.bundle.BridgeEvent
import app.bundle.toBundle
import app.firebase.AppHolder
import app.firebase2.getAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(
    private val context: Context,
) : BridgeCallback {

    private val firebaseAnalytics: FirebaseAnalytics = AppHolder.getAnalytics()

    override fun onMessage(json: String?) {
        // The whole message payload is used as the user ID, including null.
        firebaseAnalytics.setUserId(json)
    }

    override fun onEvent(event: BridgeEvent) {
        firebaseAnalytics.logEvent(event.key, event.toBundle())
    }
}
