// Stands in for the support-chat SDK's visitor session (ru.mellelor.android.sdk is not served). No chat server is
// reached: the session keeps the visitor's messages in memory, gives them back as history pages, and reports each
// added or changed message and the unread count on the handler the app gives it.
package ru.mellelor.android.sdk

import android.content.Context
import android.os.Handler
import java.io.File
import java.util.UUID

class MellelorSession private constructor(
    val accountName: String,
    val location: String,
    val visitorFieldsJson: String,
    val pushToken: String?,
    private val handler: Handler,
) {
    private val stored = mutableListOf<Message>()
    private var readCount = 0
    private var listener: MessageListener? = null
    private var unreadListener: ((Int) -> Unit)? = null
    private var destroyed = false

    var isActive = false
        private set

    /** Reports added and changed messages; the app's chat client implements it. */
    interface MessageListener {
        fun messageAdded(message: Message)
        fun messageChanged(from: Message, to: Message)
    }

    class Builder(private val context: Context) {
        private var accountName: String? = null
        private var location: String? = null
        private var visitorFieldsJson = ""
        private var pushToken: String? = null
        private var handler: Handler? = null

        fun setAccountName(accountName: String) = apply { this.accountName = accountName }
        fun setLocation(location: String) = apply { this.location = location }
        fun setVisitorFieldsJson(json: String) = apply { visitorFieldsJson = json }
        fun setPushToken(token: String) = apply { pushToken = token }
        fun setHandler(handler: Handler) = apply { this.handler = handler }

        fun build(): MellelorSession {
            val account = accountName?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("Account name is not set")
            val place = location?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("Location is not set")
            return MellelorSession(account, place, visitorFieldsJson, pushToken, handler ?: Handler(context.mainLooper))
        }
    }

    fun resume() {
        check(!destroyed) { "Session is destroyed" }
        isActive = true
    }

    fun pause() {
        isActive = false
    }

    fun destroy() {
        isActive = false
        destroyed = true
        listener = null
        unreadListener = null
        synchronized(stored) { stored.clear() }
        readCount = 0
    }

    fun setMessageListener(listener: MessageListener?) {
        this.listener = listener
    }

    /** Marks every operator message so far read. */
    fun setChatRead() {
        readCount = synchronized(stored) { stored.count { it.isFromOperator() } }
        reportUnread()
    }

    /** Reports the number of unread operator messages at once and after each new message. */
    fun setUnreadCountListener(listener: (Int) -> Unit) {
        unreadListener = listener
        reportUnread()
    }

    /** Up to [limit] stored messages older than [before] (the newest when null), oldest first. */
    fun getPreviousMessages(before: Message?, limit: Int, callback: (List<Message>) -> Unit) {
        val page = synchronized(stored) {
            val end = before?.let { b -> stored.indexOfFirst { it.clientSideId == b.clientSideId } }
                ?.takeIf { it >= 0 } ?: stored.size
            stored.subList(maxOf(0, end - limit), end).toList()
        }
        handler.post { callback(page) }
    }

    /** Sends a visitor text message and returns its client-side id. */
    fun sendMessage(text: String): String = send(Message(Message.Type.VISITOR, newId(), now(), text, sendStatus = Message.SendStatus.SENDING))

    /**
     * Sends a visitor file message (the file must exist) of the given MIME type and returns its client-side id; with no
     * upload server, the file's own URL stands for the uploaded one (and for an image's thumbnail).
     */
    fun sendFile(file: File, mimeType: String): String {
        require(file.isFile) { "No such file: ${file.path}" }
        val url = file.toURI().toString()
        val info = Message.FileInfo(url, Message.ImageInfo(url).takeIf { mimeType.startsWith("image/") })
        return send(Message(Message.Type.FILE_FROM_VISITOR, newId(), now(), file.name, sendStatus = Message.SendStatus.SENDING, attachment = Message.Attachment(info)))
    }

    private fun send(message: Message): String {
        check(isActive) { "Session is not resumed" }
        val sent = message.copy(sendStatus = Message.SendStatus.SENT)
        synchronized(stored) { stored.add(sent) }
        handler.post {
            listener?.messageAdded(message)
            listener?.messageChanged(message, sent)
            reportUnread()
        }
        return message.clientSideId
    }

    private fun reportUnread() {
        val count = synchronized(stored) { stored.count { it.isFromOperator() } } - readCount
        unreadListener?.let { l -> handler.post { l(count) } }
    }

    private fun Message.isFromOperator() = type == Message.Type.OPERATOR || type == Message.Type.FILE_FROM_OPERATOR

    private fun newId() = UUID.randomUUID().toString()

    private fun now() = System.currentTimeMillis()
}
