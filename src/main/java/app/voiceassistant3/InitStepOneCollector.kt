package app.voiceassistant3

import kotlinx.coroutines.CoroutineScope

/** Init step 1: observes the client's states. */
class InitStepOneCollector(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine and returns only when the client's observation call
        // returns.
        client.invokeObserveStates()
    }
}
