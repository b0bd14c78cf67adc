/*
 * Reads the stored reminder date from user preferences on the given dispatcher; after a snooze,
 * that date is three months past the snooze day.
 */
package app.talbeno

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate

class GetIqosRemindDateUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, LocalDate>(coroutineDispatcher) {

    /**
     * Returns whatever date was last stored, for example by SnoozeTalriLioUseCase.
     */
    override suspend fun execute(parameters: Unit): LocalDate {
        return sharedPreferencesRepository.getIqosRemindDate()
    }
}
