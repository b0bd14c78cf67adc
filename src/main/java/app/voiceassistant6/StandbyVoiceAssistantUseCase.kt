/*
 * Wraps the controller's standby() call as a ResultUseCase with no parameters; the dispatcher only
 * goes to the base, and nothing is caught here.
 */
package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.CoroutineDispatcher

class StandbyVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Unit>(dispatcher) {
    /**
     * Takes no input, calls voiceAssistant.standby() and returns Unit.
     */
    override suspend fun execute(parameters: Unit) {
        voiceAssistant.standby()
    }
}
