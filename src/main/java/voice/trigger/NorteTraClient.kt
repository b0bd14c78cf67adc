/*
 * Wraps a hotword detector behind PermissionBridge. init builds the detector only when
 * record-audio permission is granted, start runs detection from the INIT or STOP state, and stop
 * halts it. Detector callbacks turn detections and errors into VoiceAssistantState values. These
 * are sent through an unbounded channel on this client's own coroutine scope and read by whoever
 * collects events().
 */
package voice.trigger

import android.Manifest
import android.content.Context
import app.shop.utils.PermissionChecker
import app.sync.AuthCallback
import app.ixrario.NorteTraDetectorAdapter
import app.permission.PermissionBridge
import com.lorvato.aimybox.nortetra.NorteTra
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantTriggerException
import voiceassistant.state.VoiceAssistantState
import kotlin.coroutines.CoroutineContext

class NorteTraClient(
    private val context: Context,
    private val logger: AuthCallback,
    private val permissionManager: PermissionChecker
) : PermissionBridge {

    private var trigger: NorteTra? = null
    private var state: State = State.NO_INIT
    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so send never suspends.
     */
    private val eventFlow =
        Channel<VoiceAssistantState>(Int.MAX_VALUE)
    /**
     * receiveAsFlow hands each event to only one collector, so two subscribers split the events
     * between them rather than each seeing all. lazy keeps a single flow instance for every
     * events() call.
     */
    private val events by lazy {
        eventFlow.receiveAsFlow()
            .onEach {
                logger.onUpdate(TAG, "New trigger event: $it")
            }
    }
    /**
     * SupervisorJob stops one failed launch from cancelling the others.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Default + SupervisorJob() +
                CoroutineName("Voice Trigger Root Scope")


    /**
     * The detector callbacks are not suspending, so each send is launched on this scope.
     */
    private fun sendEvent(event: VoiceAssistantState) {
        launch {
            emitEvent(eventFlow, event)
        }
    }

    private fun createNorteTra(): NorteTra? = if (hasRecordAudioPermission()) {
        // The state becomes INIT only when permission is present, before the adapter is built.
        setState(State.INIT)
        NorteTraDetectorAdapter(context)
    } else null

    private suspend fun <T : Any?> emitEvent(flow: Channel<T>, event: T?) {
        event?.let {
            logger.onUpdate(TAG, "Send trigger event: $it")
            flow.send(it)
        }
    }

    private fun hasRecordAudioPermission() =
        permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)

    private fun setState(newState: State) {
        state = newState
        logger.onUpdate(TAG, "New trigger state: $newState")
    }

    override fun events(): Flow<VoiceAssistantState> {
        return events.also {
            logger.onUpdate(TAG, "Subscribe trigger events")
        }
    }

    override suspend fun start() {
        // Without permission, trigger stays null and the state stays NO_INIT, so a later start
        // retries init.
        if (state == State.NO_INIT) init()

        val trigger = trigger ?: return
        // From START nothing happens, so a repeated start does not register callbacks twice.
        if (state == State.INIT || state == State.STOP) {
            setState(State.START)
            trigger.startDetection(OnTriggerDetected(), OnTriggerError())
        }
    }

    override suspend fun stop() {
        val trigger = trigger ?: return
        // Setting STOP lets a later start resume detection.
        setState(State.STOP)

        trigger.stopDetection()
    }

    override suspend fun init() {
        if (trigger == null) {
            trigger = createNorteTra()
        }
    }

    private inner class OnTriggerDetected : (String?) -> Unit {
        override fun invoke(p1: String?) {
            // Every detection is reported as Idle, whatever string arrives.
            sendEvent(VoiceAssistantState.Idle)
        }
    }

    private inner class OnTriggerError : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // The original throwable is kept as the cause.
            sendEvent(VoiceAssistantState.Exception(VoiceAssistantTriggerException(cause = e)))
        }
    }

    enum class State {
        NO_INIT,
        INIT,
        STOP,
        START
    }

    companion object {
        private const val TAG = "VOICE_ASSISTANT_TRIGGER"
    }
}
