// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the library is not served): its config server is the
// backend stand-in. fetchAndActivate fetches the config from the server's `remote-config/` route, at the backend
// address the app itself uses (the system property `backend.url`), and activates it; getString reads the active
// values, and a key the config does not hold reads as the empty default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class FirebaseRemoteConfig internal constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /**
     * Fetches the config off the caller's thread and activates it; completes with true when the active values
     * changed, and fails when the server can't be reached.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val result = TaskCompletionSource<Boolean>()
        thread(isDaemon = true, name = "remote-config-fetch") {
            try {
                val fetched = fetch()
                val changed = fetched != active
                active = fetched
                result.setResult(changed)
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    fun getString(key: String): String = active[key] ?: ""

    private fun fetch(): Map<String, String> {
        val server = (System.getProperty("backend.url") ?: "http://localhost:8080").trimEnd('/')
        val connection = URL("$server/remote-config/").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) error("Remote Config fetch: HTTP ${connection.responseCode}")
            val entries = JSONObject(connection.inputStream.use { String(it.readBytes()) }).getJSONObject("entries")
            return entries.keys().asSequence().associateWith { entries.getString(it) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}
