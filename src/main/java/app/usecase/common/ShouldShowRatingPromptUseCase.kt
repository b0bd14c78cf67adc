/*
 * Decides whether to show the rating prompt from the counter and date in preferences that the
 * other rating use cases write; both checks must pass.
 */
package app.usecase.common

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

class ShouldShowRatingPromptUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, Boolean>() {

    private fun isCounterBelowThreshold(): Boolean {
        // The check passes at 2 or less, so a counter of 2 passes and 3 fails.
        return sharedPreferencesRepository.ratingCounter <= 2
    }

    private fun isRatingDateReached(): Boolean {
        val now = LocalDateTime.now()
        // A null date counts as already reached, because now is then compared with itself.
        return now >= (sharedPreferencesRepository.ratingDate ?: now)
    }

    override fun run(parameters: Unit): Boolean {
        return isCounterBelowThreshold() && isRatingDateReached()
    }

    companion object
}
