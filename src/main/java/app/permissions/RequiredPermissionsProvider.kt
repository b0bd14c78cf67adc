/*
 * Builds the list of runtime permissions to request from the location provider's permissions,
 * adding notification permission on newer Android versions.
 */
package app.permissions

import android.Manifest
import android.os.Build
import app.domain.base.SyncUseCase
import app.location.LocationProvider

class RequiredPermissionsProvider (private val locationProvider: LocationProvider): SyncUseCase<Unit, Array<String>>() {

	override fun run(parameters: Unit): Array<String> {
		// POST_NOTIFICATIONS is requested only from API 33 (TIRAMISU) onward, so older devices get
		// the location list alone.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			locationProvider.getPermissions() + arrayOf(Manifest.permission.POST_NOTIFICATIONS)
		} else {
			locationProvider.getPermissions()
		}
	}

}
