/*
 * Synchronously returns the string array that the location provider's getPermissions gives, taking
 * no input.
 */
package app.location2

import app.domain.base.SyncUseCase
import app.location.LocationProvider

class GetLocationArrayUseCase(private val locationProvider: LocationProvider) :
    SyncUseCase<Unit, Array<String>>() {

    override fun run(parameters: Unit): Array<String> = locationProvider.getPermissions()

}
