/*
 * Resets the rating prompt state to a counter of 3 with no date, the same values that
 * UpdateRatingCounterUseCase writes when it resets.
 */
package app.usecase.common

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class ResetRatingCounterUseCase(private val sharedPreferencesRepository: UserPreferences) :
    SyncUseCase<Unit, Unit>() {

    override fun run(parameters: Unit) {
        // A counter of 3 fails the "2 or less" check in ShouldShowRatingPromptUseCase, so the
        // prompt stays hidden.
        sharedPreferencesRepository.ratingCounter = 3
        sharedPreferencesRepository.ratingDate = null
    }

    companion object
}
