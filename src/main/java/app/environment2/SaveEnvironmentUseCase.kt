/*
 * Stores the chosen ServerOption in UserPreferences by writing its id, synchronously.
 */
package app.environment2

import debugpanel.ServerSelectionContract as ServerOption
import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SaveEnvironmentUseCase(
    private val sharedPreferences: UserPreferences
) : SyncUseCase<ServerOption, Unit>() {
    override fun run(parameters: ServerOption) {
        save(parameters)
    }
    private fun save(parameters: ServerOption) {
        // The id is written as given; GetEnvironmentUseCase maps unrecognised strings to Dev.
        sharedPreferences.setEnvironment(parameters.id)
    }
}
