// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the library is not served): there is no config server,
// so fetching activates nothing and every key reads as the empty default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Completes with false: no new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = ""

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}
