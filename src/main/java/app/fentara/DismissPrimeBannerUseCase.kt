/*
 * Stores a dismissal deadline 24 hours after the current local time; calling it again moves the
 * deadline forward rather than adding more time.
 */
package app.fentara

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher

class DismissPrimeBannerUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        sharedPreferencesRepository.setPrimeBannerDismissedUntil(LocalDateTime.now().plusHours(24))
    }

    companion object
}
