package app.bridge

import android.app.Activity
import android.net.Uri
import app.functions.Mapper

/**
 * Interface for launching activity with URI result callback.
 */
interface UriPickerLauncher {
    /**
     * Launches activity and handles URI result.
     */
    fun launch(activity: Activity, callback: Mapper<Uri?, Unit>)
}
