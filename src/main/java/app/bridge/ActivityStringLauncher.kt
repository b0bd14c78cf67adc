package app.bridge

import android.app.Activity
import app.functions.Mapper

/**
 * Interface for launching activity with string result callback.
 */
interface ActivityStringLauncher {
    /**
     * Launches activity and handles string result.
     */
    fun launch(activity: Activity, callback: Mapper<String?, Unit>)
}
