/*
 * Defines the closed set of events a voice recognition flow can emit, grouped into speech listener
 * callbacks, a finished status and assistant request or response traffic, so handlers can match
 * them exhaustively with when.
 */
package app.recognition

import app.voiceassistant8.VoiceAssistantRequest
import app.voiceassistant8.VoiceAssistantResponse

sealed class RecognitionEvent {

    sealed class ListenerEvent : RecognitionEvent() {
        object ReadyForSpeech : ListenerEvent()
        /**
         * Text is nullable here and in Result, so handlers must cope with a missing transcript.
         */
        data class PartialResult(val text: String?) : ListenerEvent()
        data class Result(val text: String?) : ListenerEvent()
        object EndOfSpeech : ListenerEvent()
        object Stopped : ListenerEvent()
        data class RmsChanged(val rmsDb: Float) : ListenerEvent()
    }

    sealed class RecognitionStatus : RecognitionEvent() {
        object Finished : RecognitionStatus()
    }

    sealed class RequestEvent : RecognitionEvent() {
        data class RequestSent(val request: VoiceAssistantRequest) : RequestEvent()

        data class ResponseReceived(val response: VoiceAssistantResponse) : RequestEvent()
    }
}
