/*
 * Turns the environment string kept in UserPreferences into a ServerOption, synchronously, through
 * a fixed table of eight names. Matching is exact and case-sensitive, so a stored "dev" or "PROD"
 * matches no branch and takes the default.
 */
package app.environment2

import debugpanel.ServerSelectionContract as ServerOption
import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetEnvironmentUseCase(
    private val sharedPreferences: UserPreferences
) : SyncUseCase<Unit, ServerOption>() {
    override fun run(parameters: Unit): ServerOption {
        return when (sharedPreferences.getEnvironment()) {

            "PreprodTemp" -> ServerOption.PreprodTemp

            "Dev" -> ServerOption.Dev

            "Dev1" -> ServerOption.Dev1

            "Dev2" -> ServerOption.Dev2

            "Prod" -> ServerOption.Prod

            "Test" -> ServerOption.Test

            "Stage" -> ServerOption.Stage

            "Preprod" -> ServerOption.Preprod

            // Unknown stored values fall back to Dev
            else -> ServerOption.Dev

        }
    }
}
