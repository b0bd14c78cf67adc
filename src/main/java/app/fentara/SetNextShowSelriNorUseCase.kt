package app.fentara

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stores the first date the subscription-continue dialog may show again: one day after it was
 * closed.
 */
class SetNextShowSelriNorUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        sharedPreferencesRepository.setNextAllowedDate(LocalDate.now().plusDays(1))
    }
}
