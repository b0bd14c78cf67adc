/*
 * Takes a photo with the system camera into a given file and reports the outcome through
 * callbacks. Construction registers a TakePicture contract with the registry. launch() passes a
 * content URI for the file, and the result callback either reports that same URI as a string or
 * calls the failure callback.
 */
package app.media

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import app.config2.AppConfig
import java.io.File

internal class CameraLauncher(
    private val imgFile: File,
    private val context: Context,
    activityResultRegistry: ActivityResultRegistry,
    onTakeSuccess: (String) -> Unit,
    onTakeFailure: () -> Unit
) {
    /**
     * Registered when the object is built, so the instance must exist before launch() is called;
     * the Boolean result is true when the camera saved an image.
     */
    private val launcher = activityResultRegistry
        .register(
            "TakePictureLauncher",
            TakePicture()
        ) {
            if (it) {
                // The URI is rebuilt from the same file and authority as in launch(), so success
                // reports the location the camera wrote to.
                val uri = FileProvider.getUriForFile(
                    context,
                    AppConfig.instance.fileProviderAuthorities,
                    imgFile
                )
                onTakeSuccess(uri.toString())
            } else {
                onTakeFailure()
            }
        }

    fun launch() {
        // The camera is handed a content URI from FileProvider rather than a raw file path.
        val uri = FileProvider.getUriForFile(context, AppConfig.instance.fileProviderAuthorities, imgFile)
        launcher.launch(uri)
    }

    companion object
}
