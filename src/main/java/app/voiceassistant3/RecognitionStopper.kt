package app.voiceassistant3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Stops recognition after the client's delay has passed. */
class RecognitionStopper(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // delay is cancellable. If this coroutine is cancelled during the wait, recognition is not
        // stopped here.
        delay(client.sessionId)
        client.aimybox.stopRecognitionAndChangeState()
    }
}
