package app.thread

import android.content.Context
import android.os.Handler
import app.ReadAllMessagesUseCase
import app.chat.ChatCredential
import app.chat.ChatEvent
import app.chat.ChatFileSource
import app.chat.ChatInitializationState
import app.chat.ChatMarker
import app.chat.ChatNamed
import app.chat.ChatRepository
import app.chat.ChatUser
import app.sdk.bridge.UriResolver
import app.sync.AuthCallback
import chat.mellelor.MessageConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.mellelor.android.sdk.MellelorSession
import ru.mellelor.android.sdk.Message
import kotlin.coroutines.resume

/**
 * Chat repository over the support-chat SDK's session: SDK messages are kept in [messages]
 * (oldest first) and handed on as chat events through [chatMessageConverter].
 */
class MellelorChatClient(
    private val logger: AuthCallback,
    private val context: Context,
    private val moshi: Moshi,
    private val hashGenerator: HashGenerator,
    private val chatMessageConverter: MessageConverter,
    private val mellelorChatThread: ThreadHandle,
    private val fileUtil: UriResolver,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ChatRepository {

    private var session: MellelorSession? = null
    private val messages = mutableListOf<Message>()
    private val events = Channel<ChatEvent>(Channel.UNLIMITED)
    private val unreadCount = MutableStateFlow(0)
    private val initializationState = MutableStateFlow(ChatInitializationState.NOT_INITIALIZED)

    init {
        ReadAllMessagesUseCase.chat = this
    }

    private val messageListener = object : MellelorSession.MessageListener {
        override fun messageAdded(message: Message) {
            synchronized(messages) { messages.add(message) }
            events.trySend(ChatEvent.MessageEvent.AddedMessage(chatMessageConverter.convert(message)))
        }

        override fun messageChanged(from: Message, to: Message) {
            synchronized(messages) {
                val index = messages.indexOfFirst { it.clientSideId == from.clientSideId }
                if (index != -1) messages[index] = to
            }
            events.trySend(ChatEvent.MessageEvent.ChangedMessage(chatMessageConverter.convert(to)))
        }
    }

    override suspend fun login(chatCredential: ChatCredential, chatUser: ChatUser) = withContext(coroutineDispatcher) {
        setInitializationState(ChatInitializationState.INITIALIZATION)
        try {
            session?.destroy()
            synchronized(messages) { messages.clear() }
            session = MellelorSession.Builder(context)
                .setAccountName(chatCredential.accountName)
                .setLocation(chatCredential.locationName)
                .setVisitorFieldsJson(visitorFields(chatUser, chatCredential.privateKey))
                .setPushToken(chatCredential.pushToken)
                .setHandler(Handler(mellelorChatThread.getLooper()))
                .build()
                .apply {
                    setMessageListener(messageListener)
                    setUnreadCountListener { unreadCount.value = it }
                }
            setInitializationState(ChatInitializationState.INITIALIZED)
        } catch (e: IllegalStateException) {
            logger.onFailure(e)
            setInitializationState(ChatInitializationState.INITIALIZATION_ERROR)
        }
    }

    override suspend fun connect() = withContext(coroutineDispatcher) {
        val current = session ?: return@withContext logMessage("Connect before login")
        try {
            current.resume()
        } catch (e: IllegalStateException) {
            logger.onFailure(e)
            setInitializationState(ChatInitializationState.RESUME_ERROR)
            return@withContext
        }
        onChatStart()
    }

    override suspend fun reconnect(isRetry: Boolean) {
        logMessage("Reconnect, retry: $isRetry")
        session?.pause()
        connect()
    }

    override suspend fun disconnect() {
        session?.pause()
        logMessage("Chat session paused")
    }

    override suspend fun readAllMessages() = withContext(coroutineDispatcher) { session?.setChatRead() ?: Unit }

    override suspend fun loadHistory() = withContext(coroutineDispatcher) { loadPreviousPage() }

    override suspend fun clearHistory() {
        synchronized(messages) { messages.clear() }
        events.send(ChatEvent.MessageEvent.MessageEmpty)
    }

    override suspend fun sendMessage(messageChat: ChatMarker) = withContext(coroutineDispatcher) {
        val current = session
        if (current == null || !current.isActive) {
            events.send(ChatEvent.ErrorEvent.OperatorError("Chat is not connected"))
            return@withContext
        }
        try {
            when (messageChat) {
                is ChatNamed -> current.sendMessage(messageChat.chatTitle)
                is ChatFileSource -> current.sendFile(messageChat.file, fileUtil.toFileUrl(messageChat.file))
                else -> logMessage("Unsupported chat message ${messageChat.javaClass.simpleName}")
            }
        } catch (e: IllegalArgumentException) {
            events.send(ChatEvent.ErrorEvent.OperatorError(e.message.orEmpty()))
        }
        Unit
    }

    override fun observeUnreadCount(): Flow<Int> = unreadCount

    override suspend fun observeEvents(): Flow<ChatEvent> = events.receiveAsFlow()

    override fun reportError(error: ChatEvent.ErrorEvent) {
        logMessage("Chat error: $error")
    }

    override fun resetState() {
        synchronized(messages) { messages.clear() }
        unreadCount.value = 0
    }

    override fun setInitializationState(state: ChatInitializationState) {
        initializationState.value = state
    }

    override fun observeInitializationState(): Flow<ChatInitializationState> = initializationState

    private suspend fun onChatStart() {
        // An empty list means nothing is cached yet, so fetch history instead.
        if (messages.isEmpty()) loadPreviousPage() else invokeLoadCachedMessages()
        logMessage("Take unread message subscribe chat messages")
    }

    /** Asks the session for the page before the oldest message held and puts it in front. */
    private suspend fun loadPreviousPage() {
        val current = session ?: return
        val oldest = synchronized(messages) { messages.firstOrNull() }
        val page = suspendCancellableCoroutine { continuation ->
            current.getPreviousMessages(oldest, PAGE_SIZE) { continuation.resume(it) }
        }
        synchronized(messages) { messages.addAll(0, page) }
        page.forEach { events.send(ChatEvent.MessageEvent.AddedMessage(chatMessageConverter.convert(it))) }
    }

    /** Hands the messages already held to a new subscriber. */
    private suspend fun invokeLoadCachedMessages() {
        val cached = synchronized(messages) { messages.toList() }
        cached.forEach { events.send(ChatEvent.MessageEvent.AddedMessage(chatMessageConverter.convert(it))) }
    }

    /** The visitor's fields as JSON, with their signature made with the account's private key. */
    private fun visitorFields(user: ChatUser, privateKey: String): String {
        val fields = mapOf("display_name" to user.userName, "id" to user.userId, "email" to user.email)
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val adapter = moshi.adapter<Map<String, Any>>(type)
        return adapter.toJson(mapOf("fields" to fields, "hash" to hashGenerator.sign(adapter.toJson(fields), privateKey)))
    }

    private fun logMessage(message: String) {
        logger.onUpdate(LOG_TAG, message)
    }

    companion object {
        private const val LOG_TAG = "mellelor_chat"
        private const val PAGE_SIZE = 25
    }
}
