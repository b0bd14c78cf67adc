// Stand-in for the voice-assistant SDK's speech recogniser (the SDK and its speech services are not served): there is
// no microphone here, so a phrase handed to recognise() or said with SpeechToText.say() is what the recogniser "hears": while the assistant listens
// it is reported as the recognition result, and a phrase handed over before listening starts waits for it.
package com.lorvato.aimybox.speechtotext

import kotlinx.coroutines.channels.Channel

open class SpeechToText {

    sealed class Event {
        object RecognitionStarted : Event()
        data class RecognitionPartialResult(val text: String?) : Event()
        data class RecognitionResult(val text: String?) : Event()
        object EmptyRecognitionResult : Event()
        object RecognitionCancelled : Event()
        object RecognitionInterrupted : Event()
        object SpeechStartDetected : Event()
        object SpeechEndDetected : Event()
        data class SoundVolumeRmsChanged(val rmsDb: Float) : Event()
        class AudioBufferReceived(val buffer: ByteArray) : Event()
    }

    /** Hands the recogniser a phrase as if the user had said it. */
    fun recognise(phrase: String) {
        say(phrase)
    }

    /** Suspends until a phrase is heard and returns it. */
    open suspend fun awaitPhrase(): String = phrases.receive()

    companion object {
        /** The device's one microphone: what is said there reaches the recogniser the app listens with. */
        private val phrases = Channel<String>(Channel.UNLIMITED)

        /** Says a phrase into the microphone, as the user does. */
        fun say(phrase: String) {
            phrases.trySend(phrase)
        }
    }
}
