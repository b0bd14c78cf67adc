/*
 * Postpones the reminder by saving today plus three months to user preferences.
 */
package app.talbeno

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate

class SnoozeTalriLioUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        // plusMonths clamps to the month's end, so a snooze on the 31st lands on the 30th when the
        // target month has only 30 days.
        sharedPreferencesRepository.setIqosRemindDate(LocalDate.now().plusMonths(3))
    }

    companion object
}
