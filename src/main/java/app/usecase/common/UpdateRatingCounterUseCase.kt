/*
 * Advances the rating prompt state on each call. A counter below 2 is increased and the prompt is
 * postponed by two days; otherwise the state is reset.
 */
package app.usecase.common

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

class UpdateRatingCounterUseCase(private val sharedPreferencesRepository: UserPreferences) :
    SyncUseCase<Unit, Unit>() {

    private fun incrementCounterAndPostpone() {
        sharedPreferencesRepository.ratingCounter += 1
        sharedPreferencesRepository.ratingDate = LocalDateTime.now().plusDays(2)
    }

    private fun resetCounter() {
        sharedPreferencesRepository.ratingCounter = 3
        sharedPreferencesRepository.ratingDate = null
    }

    override fun run(parameters: Unit) {
        // For example, a counter of 0 becomes 1 and a counter of 1 becomes 2, each with a date two
        // days ahead. A counter of 2 or more resets to 3 with no date, which keeps
        // ShouldShowRatingPromptUseCase returning false.
        if (sharedPreferencesRepository.ratingCounter < 2) {
            incrementCounterAndPostpone()
        } else {
            resetCounter()
        }
    }

    companion object
}
