package app.voiceassistant3

import kotlinx.coroutines.CoroutineScope

/** Init step 5: observes voice exception events. */
class InitStepFiveCollector(private val client: AimyboxVoiceAssistantClient) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine and returns only when the client's observation call
        // returns.
        client.invokeObserveVoiceExceptionEvents()
    }
}
