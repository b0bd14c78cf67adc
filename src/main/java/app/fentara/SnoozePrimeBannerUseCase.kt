/*
 * Stores a snooze deadline 24 hours after the current local time and overwrites any earlier one;
 * it writes a different preference from DismissPrimeBannerUseCase.
 */
package app.fentara

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher

class SnoozePrimeBannerUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        sharedPreferencesRepository.setPrimeBannerSnoozedUntil(LocalDateTime.now().plusHours(24))
    }

    companion object
}
