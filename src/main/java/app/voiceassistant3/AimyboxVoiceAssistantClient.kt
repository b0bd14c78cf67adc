/*
 * Wraps an Aimybox voice assistant behind the app's VoiceAssistantController. init builds the
 * assistant from the credential and user, then opens subscriptions to its five broadcast channels,
 * each read in a long-lived scope. Each value is mapped to an app type and pushed into a private
 * channel. State, volume, partial-result and text-to-speech channels are conflated; dialog events
 * and exceptions are unlimited. The subscribe methods expose these channels as lazily built flows.
 * Commands are forwarded to Aimybox only after init has set the state to INIT, and each partial
 * speech result restarts a timer that stops recognition.
 */
package app.voiceassistant3

import android.Manifest
import android.content.Context
import app.dto.ActionPathMapper
import app.dto.RequestBodyConverter
import app.recognition.RecognitionEvent
import app.shop.utils.PermissionChecker
import app.sync.AuthCallback
import app.voiceassistant.VoiceAssistantController
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser
import app.voiceassistant4.VoiceAssistantMapper
import app.voiceassistant5.VoiceAssistantDialogApi
import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantState
import com.lorvato.aimybox.Aimybox
import com.lorvato.aimybox.core.Config
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantInitException

/**
 * The three mappers convert in different directions: aimyboxEventConverter turns Aimybox output
 * into app events, while voiceAssistantDtoMapper and voiceAssistantQueryMapper turn an outgoing
 * action into a request body and a request path.
 */
internal class AimyboxVoiceAssistantClient(
    private val context: Context,
    private val textToSpeech: BaseTextToSpeech,
    private val speechToText: SpeechToText,
    private val dialogApi: VoiceAssistantDialogApi,
    private val aimyboxEventConverter: VoiceAssistantMapper,
    private val voiceAssistantDtoMapper: RequestBodyConverter,
    private val voiceAssistantQueryMapper: ActionPathMapper,
    private val logger: AuthCallback,
    private val permissionManager: PermissionChecker,
) : VoiceAssistantController {

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException, so each
     * command method first checks isInitialized.
     */
    private lateinit var aimybox: Aimybox

    /**
     * init moves the state from NO_INIT to INIT, and nothing in this class moves it back.
     */
    enum class ClientState {
        NO_INIT, INIT
    }

    /**
     * The value is in seconds and is converted with TimeUnit.SECONDS. With 1, recognition stops
     * 1000 ms after the latest partial result.
     */
    private var recognitionTimeout = 1L

    private var state = ClientState.NO_INIT

    /**
     * Because the channel is conflated, a slow collector sees only the newest state, not every
     * intermediate one.
     */
    private val stateFlow = Channel<VoiceAssistantState>(Channel.CONFLATED)
    /**
     * consumeAsFlow may be collected only once, and lazy returns the same flow on every call. A
     * second collector of this or any sibling flow therefore fails with IllegalStateException.
     */
    val states: Flow<VoiceAssistantState> by lazy {
        stateFlow.consumeAsFlow().onEach { logger.onUpdate(TAG, "Send voice states: $it") }
    }

    /**
     * Unlimited capacity keeps every dialog event until it is collected, even if no one subscribes
     * yet.
     */
    private val dialogEventsFlow = Channel<RecognitionEvent>(Channel.UNLIMITED)
    private val events by lazy {
        dialogEventsFlow.consumeAsFlow().onEach {
            logger.onUpdate(TAG, "Send voice dialog events: $it")
        }
    }

    /**
     * Exceptions are buffered without limit, like dialog events, so none are dropped before a
     * subscriber arrives.
     */
    private val exceptionsFlow = Channel<VoiceAssistantException>(Channel.UNLIMITED)
    private val exceptions by lazy {
        exceptionsFlow.consumeAsFlow().onEach {
            logger.onUpdate(TAG, "Send voice exception events: $it")
        }
    }

    private val recognitionFlow = Channel<RecognitionEvent.ListenerEvent.PartialResult>(
        Channel.CONFLATED
    )
    private val recognitionEvents by lazy {
        recognitionFlow.consumeAsFlow().onEach {
            logger.onUpdate(TAG, "Send voice partial result events: $it")
        }
    }
    private val voiceVolumeFlow = Channel<RecognitionEvent.ListenerEvent.RmsChanged>(
        Channel.CONFLATED
    )
    private val voiceVolumeEvents by lazy {
        voiceVolumeFlow.consumeAsFlow().onEach {
            logger.onUpdate(TAG, "Send voice volume events: $it")
        }
    }
    private val textToSpeechFlow = Channel<RecognitionEvent.RecognitionStatus>(Channel.CONFLATED)
    private val textToSpeechEvents by lazy {
        textToSpeechFlow.consumeAsFlow().onEach {
            logger.onUpdate(TAG, "Send text to speech status events: $it")
        }
    }

    private var recognitionJob: Job? = null

    /**
     * The observers of the assistant's channels run here, for as long as the client lives.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null mapping results are dropped without logging. Every channel here is conflated or
     * unlimited, so send does not wait for room.
     */
    private suspend fun <T> Channel<T>.sendEvent(event: T?) {
        event?.let {
            logger.onUpdate(TAG, "Send event: $it")
            this.send(it)
        }
    }

    private fun observeDialogApiEvents() {
        logger.onUpdate(TAG, "Observe dialog api events")
        // Mapped dialog API events share dialogEventsFlow with speech events that are neither
        // volume changes nor partial results.
        aimybox.dialogApiEvents.collectFlow {
            aimyboxEventConverter.mapDialogEvent(it).let { event -> dialogEventsFlow.sendEvent(event) }
        }
    }

    private fun observeState() {
        logger.onUpdate(TAG, "Observe states")
        aimybox.stateChannel.collectFlow {
            // A null from mapState is skipped by sendEvent, so only mapped states reach
            // subscribers.
            aimyboxEventConverter.mapState(it).let { event -> stateFlow.sendEvent(event) }
        }
    }

    private fun observeTextToSpeechEvents() {
        logger.onUpdate(TAG, "Observe text to speech events")
        aimybox.textToSpeechEvents.collectFlow {
            // Events that do not map to a RecognitionStatus are dropped here, and these bypass
            // sendEvent, so they are not logged per event.
            aimyboxEventConverter.mapTextToSpeechEvent(it).let { event ->
                (event as? RecognitionEvent.RecognitionStatus)?.let { ntsEvent ->
                    textToSpeechFlow.send(ntsEvent)
                }
            }
        }
    }

    private fun observeSpeechToTextEvents() {
        logger.onUpdate(TAG, "Observe speech to text events")
        aimybox.speechToTextEvents.collectFlow {
            // Speech events are routed by type: volume changes go to their own channel, partial
            // results only restart the stop timer, and everything else joins the dialog events.
            aimyboxEventConverter.mapSpeechEvent(it).let { event ->
                when (event) {
                    is RecognitionEvent.ListenerEvent.RmsChanged -> {
                        voiceVolumeFlow.sendEvent(event)
                    }

                    is RecognitionEvent.ListenerEvent.PartialResult -> {
                        processRecognitionPartialResult(event.text)
                    }

                    else -> dialogEventsFlow.sendEvent(event)
                }
            }
        }
    }

    private fun observeVoiceExceptionEvents() {
        logger.onUpdate(TAG, "Observe dialog api events")
        // The raw exception's cause is logged before mapping, so it appears in the log even if
        // mapException yields null.
        aimybox.exceptions.collectFlow {
            logger.onUpdate(TAG, "Observe dialog exceptions ${it.cause}")
            aimyboxEventConverter.mapException(it).let { event -> exceptionsFlow.sendEvent(event) }
        }
    }

    // Each partial result cancels the pending stop job and schedules a new one.
    private suspend fun processRecognitionPartialResult(text: String?) = coroutineScope {
        // coroutineScope keeps this call suspended until the launched cancellation child has
        // finished.
        logger.onUpdate(TAG, "Process recognition partial result $text")
        recognitionJob?.let {
            if (it.isActive) launch { it.cancelAndJoin() }
        }
        // The new job runs in the client scope rather than in coroutineScope, so it outlives this
        // call. For example, with partial results at 0.0 s and 0.6 s, the first timer is cancelled
        // and stopRecognition runs near 1.6 s.
        recognitionJob = scope.launch {
            delay(TimeUnit.SECONDS.toMillis(recognitionTimeout))
            aimybox.stopRecognition()
        }
    }

    private fun <T> BroadcastChannel<T>.collectFlow(action: suspend (T) -> Unit) {
        // Each call opens its own subscription before it returns, so nothing sent afterwards is
        // missed; it is consumed in the client's scope.
        val subscription = openSubscription()
        // consumeEach cancels the subscription when the loop ends or the scope's job is cancelled.
        scope.launch { subscription.consumeEach { action(it) } }
    }

    /**
     * dialogApi is configured with the API key and user id, and then passed, together with the
     * speech engines, as the dialog API inside the Aimybox config.
     */
    private fun buildAimybox(credential: VoiceAssistantCredential, user: VoiceAssistantUser) =
        dialogApi
            .run {
                configure(credential.apiKey, user.userId)
                Config.create(speechToText, textToSpeech, this)
            }.let {
                Aimybox(it, context)
            }

    /**
     * sendAction consults this on every call, so permission changes take effect without re-init.
     */
    private fun hasRecordAudioPermission() = permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)

    val isInitialized
        get() = state == ClientState.INIT

    /**
     * Before init the message is ignored, and only the starting line is logged.
     */
    override suspend fun speak(message: String) {
        logger.onUpdate(TAG, "Send query starting")
        if (isInitialized) aimybox
            .sendRequest(message)
            .also { logger.onUpdate(TAG, "Send query complete: $message") }
    }

    override fun subscribeToStates(): Flow<VoiceAssistantState> {
        return states.also { logger.onUpdate(TAG, "Subscribe states") }
    }

    override suspend fun toggleRecognition() {
        logger.onUpdate(TAG, "Toggle recognition starting")
        // Before init the toggle is ignored without error.
        if (isInitialized) aimybox.toggleRecognition().also {
            logger.onUpdate(TAG, "Toggle recognition complete")
        }
    }

    override fun subscribeToTextToSpeechStatusEvents(): Flow<RecognitionEvent.RecognitionStatus> {
        return textToSpeechEvents.also { logger.onUpdate(TAG, "Subscribe text to speech events") }
    }

    override fun subscribeToEvents(): Flow<RecognitionEvent> {
        return events.also { logger.onUpdate(TAG, "Subscribe events") }
    }

    override fun subscribeToVoiceVolumeEvents(): Flow<RecognitionEvent.ListenerEvent.RmsChanged> {
        return voiceVolumeEvents.also { logger.onUpdate(TAG, "Subscribe voice volume events") }
    }

    override suspend fun init(
        credential: VoiceAssistantCredential,
        user: VoiceAssistantUser
    ) {
        logger.onUpdate(TAG, "Init voice assistant")
        // aimybox must be assigned before the observers subscribe, since each one reads its channels.
        aimybox = buildAimybox(credential, user)
        observeState()
        observeSpeechToTextEvents()
        observeTextToSpeechEvents()
        observeVoiceExceptionEvents()
        observeDialogApiEvents()
        // The state becomes INIT only after all five subscriptions are open, so isInitialized
        // being true means the observers are already running.
        state = ClientState.INIT
        logger.onUpdate(TAG, "Init voice assistant success")
    }

    override fun subscribeToExceptions(): Flow<VoiceAssistantException> {
        return exceptions.also { logger.onUpdate(TAG, "Subscribe voice exceptions") }
    }

    override suspend fun sendAction(action: VoiceAssistantAction) {
        // Only the start action fails before init. Other actions still reach the mappers and
        // dialogApi below.
        if (action is VoiceAssistantAction.StartVoiceAssistantAction && !isInitialized) {
            throw VoiceAssistantInitException("Aimybox is not initialized")
        }
        logger.onUpdate(TAG, "Send $action query")
        // The request body is handed to dialogApi before sendRequest below is reached, so it is
        // already set when the request for this path goes out.
        voiceAssistantDtoMapper
            .convert(action)
            .let { requestBody -> dialogApi.setRequestData(requestBody) }
        voiceAssistantQueryMapper
            .toPath(action)
            .also {
                // Without the record-audio permission, or before init, the request is not sent,
                // but the path is still logged.
                if (hasRecordAudioPermission() && isInitialized) aimybox.sendRequest(it)
            }.let { logger.onUpdate(TAG, "Send $it completed") }
    }

    override suspend fun mute() {
        // Before init the call is ignored. The log line follows the Aimybox call, so it records
        // completion.
        if (isInitialized) {
            aimybox.mute()
            logger.onUpdate(TAG, "Pausing the voice assistant")
        }
    }

    override suspend fun standby() {
        // Ignored before init, like mute.
        if (isInitialized) {
            aimybox.standby()
            logger.onUpdate(TAG, "Stopping the voice assistant")
        }
    }

    override suspend fun unmute() {
        // Ignored before init, like mute.
        if (isInitialized) {
            aimybox.unmute()
            logger.onUpdate(TAG, "Resuming the voice assistant")
        }
    }

    companion object {
        /**
         * Every log line this client writes goes out under this one tag.
         */
        private const val TAG = "VOICE_ASSISTANT"
    }
}
