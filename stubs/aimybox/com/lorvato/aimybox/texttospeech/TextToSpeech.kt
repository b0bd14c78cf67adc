// Stand-in for the voice-assistant SDK's speech synthesiser contract (the SDK and its speech services are not served).
package com.lorvato.aimybox.texttospeech

abstract class TextToSpeech {

    sealed class Event {
        object SpeechSequenceStarted : Event()
        data class SpeechStarted(val text: String) : Event()
        data class SpeechEnded(val text: String) : Event()
        object SpeechSequenceCompleted : Event()
    }

    /** Says the text; returns once it has been said. */
    abstract suspend fun speak(text: String)
}
