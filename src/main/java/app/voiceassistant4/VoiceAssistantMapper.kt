/*
 * Converts the voice SDK's exceptions, states, and speech, synthesis and dialog events into the
 * app's own types; the event mappers return null for events the app does not surface.
 */
package app.voiceassistant4

import app.recognition.RecognitionEvent
import app.voiceassistant8.VoiceAssistantState
import com.lorvato.aimybox.Aimybox
import com.lorvato.aimybox.api.DialogApi
import com.lorvato.aimybox.core.AimyboxException
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.TextToSpeech
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException

interface VoiceAssistantMapper {
    fun mapException(event: AimyboxException): VoiceAssistantException
    fun mapTextToSpeechEvent(event: TextToSpeech.Event): RecognitionEvent?
    fun mapState(event: Aimybox.State): VoiceAssistantState?
    fun mapDialogEvent(event: DialogApi.Event): RecognitionEvent?
    fun mapSpeechEvent(event: SpeechToText.Event): RecognitionEvent?
}
