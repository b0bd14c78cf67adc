/*
 * Reads featureFlagOne from the shared AppConfig.instance synchronously and returns it unchanged.
 */
package app.environment2

import app.config2.AppConfig
import app.domain.base.SyncUseCase

class GetBooleanFlagUseCase(
) : SyncUseCase<Unit, Boolean>() {
    override fun run(parameters: Unit): Boolean {
        return AppConfig.instance.featureFlagOne
    }
}
