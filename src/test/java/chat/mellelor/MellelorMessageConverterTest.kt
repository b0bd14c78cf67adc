/*
 * Checks that MellelorMessageConverter, built with a do-nothing AuthCallback, turns support-chat
 * Message objects into the app's chat message types according to each message's type.
 */
package chat.mellelor

import app.sync.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.domain.model.chat.InfoInputMessage
import ru.caldefen.domain.model.chat.UserFileInputMessage
import ru.mellelor.android.sdk.Message

/**
 * Support-chat messages become the app's chat messages by their type.
 */
class MellelorMessageConverterTest {

    private val converter = MellelorMessageConverter(object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    })

    @Test
    fun serviceMessagesBecomeInfoMessages() {
        // An OPERATOR_BUSY message is expected to come out as an InfoInputMessage whose infoText
        // is the text passed in and whose timestamp is the 100L given here.
        val info = converter.convert(Message(Message.Type.OPERATOR_BUSY, "7", 100L, "All operators are busy"))
        assertTrue(info is InfoInputMessage)
        assertEquals("All operators are busy", (info as InfoInputMessage).infoText)
        assertEquals(100L, info.timestamp)
    }

    @Test
    fun aVisitorFileWithoutAttachmentHasEmptyUrls() {
        val file = converter.convert(
            Message(Message.Type.FILE_FROM_VISITOR, "8", 200L, "")
        ) as UserFileInputMessage
        // With an empty fourth argument, the file message is expected to hold empty strings, not
        // null, for both url and thumbUrl.
        assertEquals("", file.url)
        assertEquals("", file.thumbUrl)
    }
}
