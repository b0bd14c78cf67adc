/*
 * Drives MellelorChatClient end to end under Robolectric. The test logs in, connects and sends one
 * message, then reads the event flow and expects the message to be added and then changed. After a
 * reconnect it expects the sent message to arrive again as an added message. The client works on a
 * SingleLooperThread that the test owns and stops after each test.
 */
package app.thread

import app.chat.ChatCredential
import app.chat.ChatEvent
import app.chat.ChatUser
import app.chat2.SendingMessageChat
import app.identity.ChatFileManager
import app.sync.AuthCallback
import chat.mellelor.MellelorMessageConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.model.chat.UserInputMessage

/** A sent chat message comes back as chat events, and a reconnect hands the held messages on again. */
@RunWith(RobolectricTestRunner::class)
class MellelorChatClientTest {

    /**
     * An AuthCallback whose every method does nothing, handed both to the client and to the
     * message converter.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    private val thread = SingleLooperThread()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built over the Robolectric application, with the real message converter and file manager and
     * Dispatchers.IO.
     */
    private val client = MellelorChatClient(
        logger, context, Moshi.Builder().build(), HashGeneratorImpl(), MellelorMessageConverter(logger),
        thread, ChatFileManager(context), Dispatchers.IO,
    )

    /**
     * Stops the shared thread after each test so that it does not outlive the test.
     */
    @After
    fun stop() = thread.stop()

    @Test
    fun sentMessageIsAddedThenChangedAndReplayedOnReconnect() = runBlocking {
        // Login, connect and send run in this order before the flow is read, so the test relies on
        // the events being held or emitted after collection starts.
        client.login(ChatCredential("shop", "support", "key", "push"), ChatUser("Ann", "42", "ann@example.org"))
        client.connect()
        client.sendMessage(SendingMessageChat("Hello"))
        val events = client.observeEvents()

        // take(2) ends collection after exactly two events, and withTimeout fails the test after
        // five seconds if fewer arrive. The destructuring assumes the add comes before the change.
        val (added, changed) = withTimeout(5_000) { events.take(2).toList() }
        val sending = (added as ChatEvent.MessageEvent.AddedMessage).addedMessage as UserInputMessage
        val sent = (changed as ChatEvent.MessageEvent.ChangedMessage).changedMessage as UserInputMessage
        assertEquals("Hello", sending.text)
        assertEquals(sending.id, sent.id)
        // Requires only that the sent flag differs between the two events, not which way it flips.
        assertTrue(sending.isSent != sent.isSent)

        client.reconnect(isRetry = false)
        // A new collection of the same flow; its first event must be an AddedMessage equal to the
        // changed, sent version rather than the sending one.
        val replayed = withTimeout(5_000) { events.first() } as ChatEvent.MessageEvent.AddedMessage
        assertEquals(sent, replayed.addedMessage)
    }
}
