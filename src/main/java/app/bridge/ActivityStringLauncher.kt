package app.bridge

import android.app.Activity
import functions.Mapper
import results.CallbackResult

/**
 * Interface for launching activity with string result callback.
 */
interface ActivityStringLauncher {
    /**
     * Launches activity and handles string result.
     */
    fun launch(activity: Activity, callback: Mapper<String?, CallbackResult>)
}
