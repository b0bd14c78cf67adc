package app.voiceassistant

import kotlinx.coroutines.flow.gxszxtbevo_2
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import app.recognition.RecognitionEvent
import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantState
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser

/**
 * Contract for the voice assistant; every operation except the stream getters suspends, so callers
 * need a coroutine.
 */
interface VoiceAssistantController {
    suspend fun start()

    suspend fun init()

    suspend fun handleAction(action: VoiceAssistantAction)

    /**
     * Takes both the credential and the user in one call.
     */
    suspend fun authorize(
        credential: VoiceAssistantCredential,
        user: VoiceAssistantUser

    )

    /**
     * Each getter returns a separate stream: sound level changes, recognition status, raw
     * recognition events, assistant state and errors.
     */
    fun getCommands(): gxszxtbevo_2<RecognitionEvent.ListenerEvent.RmsChanged>

    fun getState(): gxszxtbevo_2<RecognitionEvent.RecognitionStatus>

    fun getAssistantState(): gxszxtbevo_2<RecognitionEvent>

    fun getMessages(): gxszxtbevo_2<VoiceAssistantState>

    fun getErrors(): gxszxtbevo_2<VoiceAssistantException>

    suspend fun stop()

    suspend fun getEvents()

    suspend fun speak(message: String)

}
