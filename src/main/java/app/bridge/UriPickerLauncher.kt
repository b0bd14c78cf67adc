package app.bridge

import android.app.Activity
import android.net.Uri
import functions.Mapper
import results.CallbackResult

/**
 * Interface for launching activity with URI result callback.
 */
interface UriPickerLauncher {
    /**
     * Launches activity and handles URI result.
     */
    fun launch(activity: Activity, callback: Mapper<Uri?, CallbackResult>)
}
