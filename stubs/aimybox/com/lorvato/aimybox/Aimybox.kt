// Stand-in for the voice-assistant SDK's entry class (the SDK and its speech services are not served). It runs the
// SDK's dialog loop on the recogniser, synthesiser and dialog backend of its Config: a request goes to the dialog
// backend, the backend's text replies are spoken, and a reply that asks a question starts listening again.
// Listening takes the next phrase the recogniser is handed (SpeechToText.recognise) as what the user said, so a
// recognised phrase goes the same way as a typed one (sendRequest). States and events are broadcast on its channels.
package com.lorvato.aimybox

import android.content.Context
import com.lorvato.aimybox.api.DialogApi
import com.lorvato.aimybox.core.AimyboxException
import com.lorvato.aimybox.core.ApiException
import com.lorvato.aimybox.core.ApiRequestTimeoutException
import com.lorvato.aimybox.core.Config
import com.lorvato.aimybox.core.TextToSpeechException
import com.lorvato.aimybox.model.Request
import com.lorvato.aimybox.model.Response
import com.lorvato.aimybox.model.reply.TextReply
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.TextToSpeech
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class Aimybox(private val config: Config, context: Context) {

    enum class State { STANDBY, LISTENING, PROCESSING, SPEAKING }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val stateChannel: BroadcastChannel<State> = ConflatedBroadcastChannel(State.STANDBY)

    val dialogApiEvents: BroadcastChannel<DialogApi.Event> = BroadcastChannel(Channel.BUFFERED)

    val speechToTextEvents: BroadcastChannel<SpeechToText.Event> = BroadcastChannel(Channel.BUFFERED)

    val textToSpeechEvents: BroadcastChannel<TextToSpeech.Event> = BroadcastChannel(Channel.BUFFERED)

    val exceptions: BroadcastChannel<AimyboxException> = BroadcastChannel(Channel.BUFFERED)

    @Volatile
    var state: State = State.STANDBY
        private set

    @Volatile
    private var isMuted = false

    /** The listening, request or speech under way; a new one replaces it. */
    private var current: Job? = null

    @Suppress("UNCHECKED_CAST")
    private val dialogApi = config.dialogApi as DialogApi<Request, Response>

    /**
     * Starts listening, or stops it when the assistant is already listening. A request under way is answered first: it
     * then listens, unless the reply already asked a question (and so listens by itself).
     */
    fun toggleRecognition(): Job {
        val request = current.takeIf { state == State.PROCESSING }
        return when {
            state == State.LISTENING -> stopRecognition()
            request != null -> scope.launch { request.join(); if (state == State.STANDBY) replace { listen() } }
            else -> replace { listen() }
        }
    }

    /** Stops listening; nothing heard so far is sent. */
    fun stopRecognition(): Job = scope.launch {
        if (state == State.LISTENING) {
            current?.cancel()
            speechToTextEvents.trySend(SpeechToText.Event.RecognitionCancelled)
            setState(State.STANDBY)
        }
    }

    /** Sends the query to the dialog backend as if the user had said it. */
    fun sendRequest(query: String): Job = replace { process(query) }

    /** Stops what the assistant is doing and keeps it silent until unmute. */
    fun mute() {
        isMuted = true
        standby()
    }

    fun unmute() {
        isMuted = false
    }

    /** Stops listening, the request under way and speech, and goes back to standby. */
    fun standby() {
        current?.cancel()
        setState(State.STANDBY)
    }

    private fun replace(block: suspend () -> Unit): Job {
        current?.cancel()
        return scope.launch { block() }.also { current = it }
    }

    private suspend fun listen() {
        if (isMuted) return
        setState(State.LISTENING)
        speechToTextEvents.send(SpeechToText.Event.RecognitionStarted)
        val phrase = config.speechToText.awaitPhrase()
        if (phrase.isBlank()) {
            speechToTextEvents.send(SpeechToText.Event.EmptyRecognitionResult)
            setState(State.STANDBY)
            return
        }
        speechToTextEvents.send(SpeechToText.Event.RecognitionResult(phrase))
        process(phrase)
    }

    private suspend fun process(query: String) {
        setState(State.PROCESSING)
        val request = dialogApi.createRequest(query)
        dialogApiEvents.send(DialogApi.Event.RequestSent(request))
        val response = try {
            withTimeout(dialogApi.requestTimeoutMs) { dialogApi.send(request) }
        } catch (e: TimeoutCancellationException) {
            fail(ApiRequestTimeoutException(e))
            return
        } catch (e: CancellationException) {
            dialogApiEvents.trySend(DialogApi.Event.RequestCancelled(request))
            throw e
        } catch (e: Exception) {
            fail(ApiException(cause = e))
            return
        }
        dialogApiEvents.send(DialogApi.Event.ResponseReceived(response))
        speak(response)
        if (response.question == true && !isMuted) listen() else setState(State.STANDBY)
    }

    private suspend fun speak(response: Response) {
        val texts = response.replies.filterIsInstance<TextReply>()
            .map { it.tts ?: it.text }
            .filter { it.isNotBlank() }
        if (texts.isEmpty() || isMuted) return
        setState(State.SPEAKING)
        textToSpeechEvents.send(TextToSpeech.Event.SpeechSequenceStarted)
        try {
            texts.forEach { text ->
                textToSpeechEvents.send(TextToSpeech.Event.SpeechStarted(text))
                config.textToSpeech.speak(text)
                textToSpeechEvents.send(TextToSpeech.Event.SpeechEnded(text))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptions.send(TextToSpeechException(e))
        }
        textToSpeechEvents.send(TextToSpeech.Event.SpeechSequenceCompleted)
    }

    private suspend fun fail(exception: AimyboxException) {
        exceptions.send(exception)
        setState(State.STANDBY)
    }

    private fun setState(newState: State) {
        state = newState
        stateChannel.trySend(newState)
    }
}
