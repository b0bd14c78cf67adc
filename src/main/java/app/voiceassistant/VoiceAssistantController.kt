/*
 * Declares the contract for driving a voice assistant: suspending commands act on it, while the
 * subscribe methods return flows of its events, states and exceptions for callers to collect.
 */
package app.voiceassistant

import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import app.recognition.RecognitionEvent
import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantState
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser

interface VoiceAssistantController {
    suspend fun standby()

    suspend fun mute()

    suspend fun sendAction(action: VoiceAssistantAction)

    suspend fun init(
        credential: VoiceAssistantCredential,
        user: VoiceAssistantUser

    )

    /**
     * Yields only RmsChanged listener events, a narrower type than the full RecognitionEvent flow
     * from subscribeToEvents.
     */
    fun subscribeToVoiceVolumeEvents(): Flow<RecognitionEvent.ListenerEvent.RmsChanged>

    fun subscribeToTextToSpeechStatusEvents(): Flow<RecognitionEvent.RecognitionStatus>

    fun subscribeToEvents(): Flow<RecognitionEvent>

    fun subscribeToStates(): Flow<VoiceAssistantState>

    fun subscribeToExceptions(): Flow<VoiceAssistantException>

    suspend fun unmute()

    suspend fun toggleRecognition()

    suspend fun speak(message: String)

}
