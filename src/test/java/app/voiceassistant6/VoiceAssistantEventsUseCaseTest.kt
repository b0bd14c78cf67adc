/*
 * Feeds a fixed script of recognition events to VoiceAssistantEventsUseCase through a stub
 * controller and collects every dialog list the use case emits. The stub's only working member
 * replays the script as a finite flow, and every other controller member throws, so the use case
 * fails the test if it asks the controller for anything else. The use case runs on
 * Dispatchers.Unconfined and is collected under runBlocking, so toList gathers all emissions on
 * the test thread until the use case's flow completes. The single assertion pins which requests
 * become messages, that each emission is the whole dialog so far, and how reply ids are numbered.
 */
package app.voiceassistant6

import app.deeplink.StringFormatter
import app.recognition.RecognitionEvent
import app.recognition.RecognitionEvent.RequestEvent.RequestSent
import app.recognition.RecognitionEvent.RequestEvent.ResponseReceived
import app.reply2.CommandReply
import app.reply2.TextVoiceAssistantReply
import app.sync.AuthCallback
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantRequest
import app.voiceassistant8.VoiceAssistantResponse
import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import ru.caldefen.domain.model.voiceassistant.message.AssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.message.CommandMessage
import ru.caldefen.domain.model.voiceassistant.message.UserInputMessage
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantEventsUseCaseTest {

    /**
     * No-op AuthCallback handed to StringFormatter; anything the formatter reports through it is
     * dropped.
     */
    private val logger = object : AuthCallback {
        override fun onUpdate(tag: String, message: String) = Unit
        override fun onSuccess(message: String) = Unit
        override fun onFailure(e: Throwable) = Unit
        override fun onCancel(e: Throwable) = Unit
    }

    /** The assistant's dialog as the controller reports it; nothing else is asked of it. */
    private fun controller(vararg events: RecognitionEvent) = object : VoiceAssistantController {
        // flowOf emits the given events in argument order and then completes, so the use case sees
        // a finite dialog.
        override fun subscribeToEvents(): Flow<RecognitionEvent> = flowOf(*events)
        // error() throws IllegalStateException, so reaching this or any member below fails the
        // test instead of returning a value.
        override suspend fun standby() = error("not used")
        override suspend fun mute() = error("not used")
        override suspend fun sendAction(action: VoiceAssistantAction) = error("not used")
        override suspend fun init(credential: VoiceAssistantCredential, user: VoiceAssistantUser) = error("not used")
        override fun subscribeToVoiceVolumeEvents(): Flow<RecognitionEvent.ListenerEvent.RmsChanged> = error("not used")
        override fun subscribeToTextToSpeechStatusEvents(): Flow<RecognitionEvent.RecognitionStatus> = error("not used")
        override fun subscribeToStates(): Flow<VoiceAssistantState> = error("not used")
        override fun subscribeToExceptions(): Flow<VoiceAssistantException> = error("not used")
        override suspend fun unmute() = error("not used")
        override suspend fun toggleRecognition() = error("not used")
        override suspend fun speak(message: String) = error("not used")
    }

    /**
     * Wraps the query in a RequestSent event; the request's other constructor arguments keep their
     * defaults.
     */
    private fun sent(query: String) = RequestSent(VoiceAssistantRequest(query))

    @Test
    fun commandRequestsMakeNoUserMessageAndRepliesFollowTheirRequestInOrder() {
        // Script: command "/start", user query "milk", one response with a text reply and a
        // command reply, command "/to_basket 5", then Stopped; the expectation shows that neither
        // slash request adds a message or an emission.
        val useCase = VoiceAssistantEventsUseCase(
            controller(
                sent("/start"),
                sent("milk"),
                ResponseReceived(
                    VoiceAssistantResponse(
                        replies = listOf(
                            TextVoiceAssistantReply(type = "text", text = "Found milk", tts = null, language = null),
                            CommandReply(type = "command", action = CommandReplyAction.CLOSE),
                        ),
                    ),
                ),
                sent("/to_basket 5"),
                RecognitionEvent.ListenerEvent.Stopped,
            ),
            Dispatchers.Unconfined,
            StringFormatter(RuntimeEnvironment.getApplication(), logger),
        )

        val emitted = runBlocking { useCase(Unit).toList() }

        // A user message takes the query text as both its id and its message, so "milk" gives id
        // "milk".
        val user = UserInputMessage(id = "milk", message = "milk")
        // Worked ids: the text reply is the first reply and gets "text1"; the command reply is the
        // second and gets "command2", not "command1", because one counter runs across reply types.
        assertEquals(
            "each emission is the whole dialog so far; reply ids count replies of every type together",
            listOf(
                listOf(user),
                listOf(
                    user,
                    AssistantInputMessage(id = "text1", message = "Found milk"),
                    CommandMessage(id = "command2", type = "command", action = CommandReplyAction.CLOSE),
                ),
            ),
            emitted,
        )
    }
}
