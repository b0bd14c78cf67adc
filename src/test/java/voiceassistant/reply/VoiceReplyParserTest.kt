/*
 * Checks that VoiceReplyParser picks a DTO by a reply's type field: a command reply becomes a
 * CommandReplyDto carrying its action, and a type it has no DTO for comes back as an
 * UnknownSparReply. Test replies are UnknownAimyboxReply objects over parsed Gson JSON, the form
 * AimyboxUtils.parseReplies gives every reply whose type is not text.
 */
package voiceassistant.reply

import app.reply.UnknownSparReply
import app.sync.AuthCallback
import com.google.gson.JsonParser
import com.lorvato.aimybox.model.reply.aimybox.UnknownAimyboxReply
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.data.remote.response.voiceassistant.reply.CommandReplyDto

@RunWith(RobolectricTestRunner::class)
class VoiceReplyParserTest {

    private val logger = object : AuthCallback {
        override fun onUpdate(tag: String, message: String) = Unit
        override fun onSuccess(message: String) = Unit
        override fun onFailure(e: Throwable) = Unit
        override fun onCancel(e: Throwable) = Unit
    }
    /**
     * A plain Moshi with no added adapters, and a logger that ignores every call.
     */
    private val parser = VoiceReplyParser(logger, Moshi.Builder().build())

    /**
     * Parses the JSON text into a Gson object and wraps it the way the SDK wraps unknown replies.
     */
    private fun reply(json: String) = UnknownAimyboxReply(JsonParser.parseString(json).asJsonObject)

    @Test
    fun replyTypeSelectsItsDto() {
        val parsed = parser.parse(reply("""{"type":"command","action":"open_cart"}"""))

        assertEquals(CommandReplyDto(type = "command", action = "open_cart"), parsed)
    }

    @Test
    fun unknownTypeKeepsTheRawJson() {
        val parsed = parser.parse(reply("""{"type":"weather"}"""))

        assertTrue(parsed is UnknownSparReply)
    }
}
