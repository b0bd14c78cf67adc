/*
 * Translates each voice SDK type into the app's own type, mostly with when expressions that have
 * no else, so new SDK subtypes or enum values must be handled here before the code compiles.
 * Dialog responses are copied field by field. Their replies pass through mapReply, which builds
 * text replies itself, hands SparReply to the injected VoiceReplyMapper and drops every other
 * reply type. The overrides narrow their return types to the specific RecognitionEvent subtypes
 * each one can produce.
 */
package app.voiceassistant4

import app.recognition.RecognitionEvent
import app.reply.SparReply
import app.reply2.TextVoiceAssistantReply
import app.reply2.VoiceAssistantReply
import app.voiceassistant.mapping.VoiceReplyMapper
import app.voiceassistant8.VoiceAssistantRequest
import app.voiceassistant8.VoiceAssistantResponse
import app.voiceassistant8.VoiceAssistantState
import com.lorvato.aimybox.Aimybox
import com.lorvato.aimybox.api.DialogApi
import com.lorvato.aimybox.core.AimyboxException
import com.lorvato.aimybox.core.ApiException
import com.lorvato.aimybox.core.ApiRequestTimeoutException
import com.lorvato.aimybox.core.SpeechToTextException
import com.lorvato.aimybox.core.TextToSpeechException
import com.lorvato.aimybox.core.NorteTraException
import com.lorvato.aimybox.model.Request
import com.lorvato.aimybox.model.Response
import com.lorvato.aimybox.model.reply.Reply
import com.lorvato.aimybox.model.reply.TextReply
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.TextToSpeech
import java.net.UnknownHostException
import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException

class VoiceAssistantMapperImpl(
    private val voiceAssistantResponseMapper: VoiceReplyMapper,
): VoiceAssistantMapper {

    /**
     * A cancelled request produces no event, so callers must skip null.
     */
    override fun mapDialogEvent(event: DialogApi.Event): RecognitionEvent.RequestEvent? {
        return when (event) {
            is DialogApi.Event.ResponseReceived -> RecognitionEvent.RequestEvent.ResponseReceived(
                response = event.response.mapResponse()
            )

            is DialogApi.Event.RequestSent -> RecognitionEvent.RequestEvent.RequestSent(
                request = event.request.mapRequest()
            )

            is DialogApi.Event.RequestCancelled -> null
        }
    }

    /**
     * Audio buffers, interruptions and speech start or end detection are dropped as null. An empty
     * recognition result is reported as EndOfSpeech, and a cancellation is reported as Stopped.
     */
    override fun mapSpeechEvent(event: SpeechToText.Event): RecognitionEvent.ListenerEvent? {
        return when (event) {
            is SpeechToText.Event.AudioBufferReceived -> null

            SpeechToText.Event.EmptyRecognitionResult -> RecognitionEvent.ListenerEvent.EndOfSpeech

            is SpeechToText.Event.RecognitionPartialResult -> RecognitionEvent.ListenerEvent.PartialResult(
                text = event.text
            )

            SpeechToText.Event.RecognitionStarted -> RecognitionEvent.ListenerEvent.ReadyForSpeech

            SpeechToText.Event.RecognitionInterrupted -> null

            SpeechToText.Event.RecognitionCancelled -> RecognitionEvent.ListenerEvent.Stopped

            is SpeechToText.Event.RecognitionResult -> RecognitionEvent.ListenerEvent.Result(
                text = event.text
            )

            SpeechToText.Event.SpeechEndDetected -> null

            SpeechToText.Event.SpeechStartDetected -> null

            is SpeechToText.Event.SoundVolumeRmsChanged -> RecognitionEvent.ListenerEvent.RmsChanged(
                rmsDb = event.rmsDb
            )
        }
    }

    override fun mapTextToSpeechEvent(event: TextToSpeech.Event): RecognitionEvent.RecognitionStatus.Finished? {
        // Every text-to-speech event except SpeechSequenceCompleted maps to null, so only the end
        // of a spoken sequence is reported.
        when (event) {
            is TextToSpeech.Event.SpeechSequenceCompleted -> return RecognitionEvent.RecognitionStatus.Finished
            else -> return null
        }
    }

    override fun mapException(event: AimyboxException): VoiceAssistantException {
        // Each SDK exception keeps its cause except in the unknown-host case. This when expression
        // has no else, so it compiles only because every AimyboxException subtype is listed.
        return when (event) {
            is ApiRequestTimeoutException -> VoiceAssistantException.TimeoutException(event.cause)
            is SpeechToTextException -> VoiceAssistantException.SpeechException(event.cause)
            is TextToSpeechException -> VoiceAssistantException.TextException(event.cause)
            is NorteTraException -> VoiceAssistantException.TriggerException(event.cause)
            is ApiException -> {
                // An unresolved host is treated as lost connectivity and reported as a dialog API
                // error without the original cause; any other API failure is reported as a
                // dialog API error with its original cause.
                if (event.cause is UnknownHostException) {
                    VoiceAssistantException.DialogApiException(cause = NoConnectivityException())
                } else {
                    VoiceAssistantException.DialogApiException(cause = event.cause)
                }
            }
        }
    }

    override fun mapState(event: Aimybox.State): VoiceAssistantState {
        // The mapping is one-to-one, and the non-null return type narrows the interface's nullable
        // VoiceAssistantState?.
        return when (event) {
            Aimybox.State.STANDBY -> VoiceAssistantState.STANDBY

            Aimybox.State.LISTENING -> VoiceAssistantState.LISTENING

            Aimybox.State.PROCESSING -> VoiceAssistantState.PROCESSING

            Aimybox.State.SPEAKING -> VoiceAssistantState.SPEAKING
        }
    }

    private fun Request.mapRequest(): VoiceAssistantRequest {
        return VoiceAssistantRequest(
            query = query
        )
    }

    private fun Response.mapResponse(): VoiceAssistantResponse {
        // Copies the response fields unchanged and removes replies that mapReply cannot convert.
        // For example, a response with two text replies and one unknown reply keeps the two text
        // replies.
        return VoiceAssistantResponse(
            query = query,
            action = action,
            intent = intent,
            question = question,
            replies = replies.mapNotNull { reply ->
                reply.mapReply()
            }
        )
    }

    private fun Reply.mapReply(): VoiceAssistantReply? {
        // TextReply is checked before SparReply, so an object matching both becomes a plain reply
        // with type "text"; any other reply type returns null.
        return when (this) {
            is TextReply -> TextVoiceAssistantReply(
                type = "text",
                text = text,
                tts = tts,
                language = language
            )

            is SparReply -> voiceAssistantResponseMapper.map(
                reply = this
            )

            else -> null
        }
    }

    companion object
}
