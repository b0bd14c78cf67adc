/*
 * Requests several runtime permissions at once and forwards the permission-to-granted map
 * unchanged, leaving the caller to decide what counts as success.
 */
package app.media

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

internal class PermissionRequestLauncher(
    activityResultRegistry: ActivityResultRegistry,
    onPermissionsResult: (Map<String, Boolean>) -> Unit
) {
    /**
     * Its registry key differs from the one PermissionCheckLauncher uses, so the two do not share
     * a key on one registry.
     */
    private val launcher = activityResultRegistry
        .register(
            "PermissionsResultLauncher",
            RequestMultiplePermissions()
        ) { permissionsResult ->
            onPermissionsResult(permissionsResult)
        }

    fun launch(permissionsArray: Array<String>) {
        launcher.launch(permissionsArray)
    }

    private companion object
}
