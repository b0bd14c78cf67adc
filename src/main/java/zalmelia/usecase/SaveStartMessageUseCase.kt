/*
 * Stores the given start message in user preferences synchronously; it is what
 * GetSavedStartMessageUseCase reads back.
 */
package zalmelia.usecase

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SaveStartMessageUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<SaveStartMessageUseCase.Params, Unit>() {
    override fun run(parameters: Params) {
        sharedPreferencesRepository.setStartMessage(parameters.startMessage)
    }

    data class Params(val startMessage: String)
}
