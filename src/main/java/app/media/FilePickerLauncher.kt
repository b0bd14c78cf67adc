/*
 * Opens the system content picker limited to images and passes the chosen item's URI as a string
 * to onFileOpen.
 */
package app.media

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.GetContent

internal class FilePickerLauncher(
    activityResultRegistry: ActivityResultRegistry,
    onFileOpen: (String) -> Unit,
    onFailure: (() -> Unit)? = null
) {
    /**
     * A null URI means nothing was picked; onFailure then runs if one was given, otherwise nothing
     * happens.
     */
    private val launcher = activityResultRegistry
        .register(
            "TakeFileLauncher",
            GetContent()
        ) { uri ->
            uri?.let { onFileOpen(uri.toString()) } ?: onFailure?.invoke()
        }

    fun launch() = launcher.launch("image/*")

    companion object
}
