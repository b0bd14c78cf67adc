/*
 * Reads string values from Firebase Remote Config, fetching and activating before every read. The
 * FirebaseRemoteConfig instance is created lazily on first use and given a one-hour minimum fetch
 * interval. readValue calls fetchConfig, which suspends until the fetch task ends and logs success
 * or failure through the AuthCallback, and then reads the key.
 */
package app.remoteconfig

import app.exec.awaitTask
import app.storage.api.KeyedValueReader
import app.sync.AuthCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigImpl(private val logger : AuthCallback) : KeyedValueReader {

    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy {
        val d = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // 3600 seconds, so a fetch within an hour of the last one is throttled by the library
            // instead of reaching the server.
            setMinimumFetchIntervalInSeconds(3600L)
        }

        d.setConfigSettingsAsync(configSettings)
        d
    }

   private val remoteConfig : FirebaseRemoteConfig get() {
       return remoteConfigLazy.value
   }

    private companion object

    private fun readStringValue(key: String): String =
        remoteConfig.getString(key).also {
            logger.onSuccess("New config value $it")
        }

    private suspend fun fetchConfig(): Boolean = remoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                logger.onSuccess("Fetch config is successful")
            }.addOnFailureListener {
                logger.onSuccess("Fetch config error")
                logger.onCancel(it)
            }.awaitTask()

    override suspend fun readValue(key: String) : String {
        // Fetching first lets a newly activated value be returned; the Boolean result is
        // discarded.
        fetchConfig()
        return readStringValue(key)

    }
}
