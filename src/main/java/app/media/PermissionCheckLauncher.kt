/*
 * Requests several runtime permissions at once and splits the outcome into success or failure. The
 * contract is registered when the object is built, and its callback chooses which of the two
 * callbacks to run.
 */
package app.media

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

internal class PermissionCheckLauncher(
    activityResultRegistry: ActivityResultRegistry,
    onPermissionsFailure: (Map<String, Boolean>) -> Unit,
    onPermissionSuccess: () -> Unit
) {
    private val launcher = activityResultRegistry
        .register(
            "PermissionsLauncher",
            RequestMultiplePermissions()
        ) { permissionsResult ->
            // Success only when every requested permission was granted
            if (permissionsResult.values.all { it }) {
                // An empty result map also counts as success, since all() holds on no values.
                onPermissionSuccess()
            } else {
                // The full map is passed on, so callers can see which permissions were denied.
                onPermissionsFailure(permissionsResult)
            }
        }

    fun launch(permissionsArray: Array<String>) {
        launcher.launch(permissionsArray)
    }

    private companion object
}
