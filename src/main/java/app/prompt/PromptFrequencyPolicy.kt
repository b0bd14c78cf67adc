/*
 * Tracks how often a prompt is shown, using a show count and an optional next-show time stored in
 * user preferences. Each run reads both values and branches on them and on the registration flag.
 * It then writes back a new count and time and returns nothing.
 */
package app.prompt

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

class PromptFrequencyPolicy (
        private val sharedPreferencesRepository: UserPreferences
    ) : SyncUseCase<PromptFrequencyPolicy.Params, Unit>() {
        data class Params(val isRegistration: Boolean = false)

        private fun saveCount(count: Int) = sharedPreferencesRepository.setPromptShowCount(count)
        private fun saveNextShowTime(dateTime: LocalDateTime?) = sharedPreferencesRepository.setPromptNextShowTime(dateTime)
        private fun getNextShowTime(): LocalDateTime? = sharedPreferencesRepository.getPromptNextShowTime()
        private fun incrementCountAndPostpone() {
            saveCount(getCount() + 1)
            saveNextShowTime(LocalDateTime.now().plusDays(2))
        }
        private fun getCount(): Int = sharedPreferencesRepository.getPromptShowCount()
        private fun isWithinPromptLimit(): Boolean = getCount() <= 2
        /**
         * This checks only whether a next-show time is stored, not whether that time has passed,
         * so any stored time blocks this branch.
         */
        private fun shouldShowPrompt(): Boolean = isWithinPromptLimit() && getNextShowTime() == null
        private fun suppressPrompts() {
            saveCount(3)
            saveNextShowTime(null)
        }
        override fun run(parameters: Params) {
            handlePrompt(parameters)
        }

        protected fun handlePrompt(parameters: Params) {
            if (shouldShowPrompt()) {
                if (parameters.isRegistration) {
                    // A registration does not change the count; it only sets a 30-minute delay.
                    saveNextShowTime(LocalDateTime.now().plusMinutes(30))
                } else {
                    incrementCountAndPostpone()
                }
            } else {
                // Example: count 1 with a stored time becomes count 2, postponed two days; the
                // next run, at count 2, goes to suppressPrompts.
                if (getCount() < 2) {
                    incrementCountAndPostpone()
                } else {
                    // Count 3 fails the limit check, so later runs keep landing here and the state
                    // stays fixed.
                    suppressPrompts()
                }
            }
        }
    private companion object
}
