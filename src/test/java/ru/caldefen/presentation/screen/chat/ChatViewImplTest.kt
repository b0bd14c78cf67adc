/*
 * Inflates the chat layout and sends a typed text with the send button, checking the event that
 * follows. It then converts an echoed message and maps it to rows for a render. The RecyclerView
 * creates rows only after it has been measured, laid out at 1080x1920 and had the main looper
 * drained, so those steps must come before the texts are read. Texts are gathered by walking every
 * shown row's view tree.
 */
package ru.caldefen.presentation.screen.chat

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.MessagesBinding
import app.chat.mvi.ChatEvent
import app.chat.mvi.ChatModel
import app.deeplink.DateFormatter
import app.mapper3.ChatMessageMapper
import app.subscribe.Subscriber
import app.sync.AuthCallback
import chat.mellelor.MellelorMessageConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import ru.caldefen.R
import ru.mellelor.android.sdk.Message

/**
 * The support chat: a typed text is sent as a message, and the message the chat hands back shows
 * in the list.
 */
@RunWith(RobolectricTestRunner::class)
class ChatViewImplTest {

    /**
     * Wraps the application in a Material theme so the chat layout inflates.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * Every method does nothing; the converter and date formatter both take a callback.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    @Test
    fun aSentTextMessageShowsInTheList() {
        val binding = MessagesBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_chat, null))
        val view = ChatViewImpl { binding }
        val events = mutableListOf<ChatEvent>()
        // Records every event the view emits; completion is ignored.
        view.subscribe(object : Subscriber<ChatEvent> {
            override fun onNext(value: ChatEvent) { events.add(value) }
            override fun onComplete() = Unit
        })

        binding.messageBar.etMessage.setText("Hello")
        // The click should emit SentMessage carrying the text typed just before it.
        binding.messageBar.btnSend.performClick()
        assertEquals(ChatEvent.SentMessage("Hello"), events.first())

        // A VISITOR message with id "1", the current time and the same text, as the chat would
        // hand it back.
        val echoed = MellelorMessageConverter(logger)
            .convert(Message(Message.Type.VISITOR, "1", System.currentTimeMillis(), "Hello"))
        val rows = ChatMessageMapper(DateFormatter(context, logger))(listOf(echoed))
        // isMessagesEmpty false should hide the empty-list label.
        view.render(ChatModel(isShowChatInitialization = false, isMessagesEmpty = false, messages = rows))
        // Exact specs give the RecyclerView a size; without one it lays out no rows.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        binding.root.layout(0, 0, 1080, 1920)
        // Runs posted work, such as adapter updates, before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only rows currently attached to the RecyclerView are searched.
        val texts = (0 until binding.rvMessages.childCount).flatMap { i ->
            texts(binding.rvMessages.getChildAt(i))
        }
        // texts.toString() is the failure message, listing every text found.
        assertTrue(texts.toString(), "Hello" in texts)
        assertEquals(View.GONE, binding.tvEmptyMessage.visibility)
    }

    /**
     * Depth-first walk; any TextView, including a Button, yields its text, other leaf views yield
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
