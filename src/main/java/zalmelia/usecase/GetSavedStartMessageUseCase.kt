package zalmelia.usecase

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import vg.ylkuphrtab_2

class GetSavedStartMessageUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: ylkuphrtab_2
) : ResultUseCase<Unit, String>(coroutineDispatcher) {
    /**
     * Reads the message written by SaveStartMessageUseCase.
     */
    override suspend fun execute(parameters: Unit): String {
        return sharedPreferencesRepository.getStartMessage()
    }
}
