/*
 * Lazily creates one shared FirebaseAnalytics instance with double-checked locking.
 */
package app.firebase2

import app.firebase.AppHolder
import app.firebase.getFirebaseInstance
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Volatile so that a thread skipping the lock still sees an instance another thread published.
 */
@Volatile
private var analytics: FirebaseAnalytics? = null
private val lock = Any()

fun AppHolder.getAnalytics(): FirebaseAnalytics {
    if (analytics == null) {
        synchronized(lock) {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(AppHolder.getFirebaseInstance().applicationContext)
            }
        }
    }
    return analytics!!
}
