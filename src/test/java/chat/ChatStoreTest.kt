/*
 * Runs the chat store against a real MellelorChatClient built on the Robolectric application
 * context, Moshi, a SingleLooperThread and a ChatFileManager. Every chat use case shares that one
 * client and runs on Dispatchers.IO, while the logger, feature flags and user services are fakes.
 * createStore writes three static chat settings on ScreenComponent first, and the @After method
 * puts back the values captured when the test instance was built and stops the looper thread.
 * Because chat work runs on other threads, the test waits for states through awaitState instead of
 * asserting right after accept.
 */
package chat

import app.api2.UserProfileService
import app.api2.UserService
import app.chat.ChatInitializationState
import app.chat4.ConnectChatUseCase
import app.chat4.LoadPreviousUseCase
import app.chat4.ObserveChatsUseCase
import app.chat4.ReadAllMessagesUseCase
import app.chat4.ResumeChatUseCase
import app.chat4.SendFileUseCase
import app.chat4.SendMessageUseCase
import app.chat4.StartChatUseCase
import app.config2.ScreenComponent
import app.identity.ChatFileManager
import app.sdk.bridge.FeatureFlags
import app.subscribe.subscribe
import app.state2.MapStateKeeper
import app.sync.AuthCallback
import app.thread.HashGeneratorImpl
import app.thread.MellelorChatClient
import app.thread.SingleLooperThread
import app.usecase2.GetUserUseCase
import chat.mellelor.MellelorMessageConverter
import com.squareup.moshi.Moshi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.chat.store.ChatStore
import ru.caldefen.domain.model.chat.UserInputMessage
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import urifile.UriToFileUseCase

/** The chat store logs the user in to the support chat, and a sent text shows in its message list. */
@RunWith(RobolectricTestRunner::class)
class ChatStoreTest {

    /**
     * The fake answers onUpdate and onFailure with Unit.
     */
    private val logger = fake<AuthCallback>("onUpdate" to { Unit }, "onFailure" to { Unit })
    /**
     * The chat client's looper thread; stop() ends it after each test.
     */
    private val thread = SingleLooperThread()
    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = ChatFileManager(context)
    /**
     * The single client shared by every use case below, so starting, sending and observing all act
     * on the same chat.
     */
    private val chat = MellelorChatClient(
        logger, context, Moshi.Builder().build(), HashGeneratorImpl(), MellelorMessageConverter(logger),
        thread, fileManager, Dispatchers.IO,
    )
    /**
     * Every chat use case is given this dispatcher, so its work leaves the test thread.
     */
    private val io = Dispatchers.IO

    /** The chat settings this test sets, with the values they had before it. */
    private val settings = listOf("MELLELOR_CHAT_ACCOUNT_NAME", "MELLELOR_CHAT_LOCATION_NAME", "MELLELOR_CHAT_PRIVATE_KEY")
        .map { ScreenComponent::class.java.getDeclaredField(it).apply { isAccessible = true } }
    /**
     * Captured when the test instance is built, which happens before createStore writes the
     * settings; get(null) reads a static field, and the values line up with settings by index for
     * the zip in stop().
     */
    private val previous = settings.map { it.get(null) }

    private fun createStore(): ChatStore {
        // These writes change static state, so they must come before the client starts the chat,
        // and stop() must undo them.
        ScreenComponent.MELLELOR_CHAT_ACCOUNT_NAME = "shop"
        ScreenComponent.MELLELOR_CHAT_LOCATION_NAME = "support"
        ScreenComponent.MELLELOR_CHAT_PRIVATE_KEY = "key"
        // The profile every getUserProfile call returns to GetUserUseCase.
        val user = User(xmlId = "42", firstName = "Ann", email = "ann@example.org", discountsNew = 0)
        // StartChatUseCase is given a feature-flag fake that answers isUpdateRequired with true.
        val executors = ChatExecutors(
            InlineDispatchers,
            StartChatUseCase(chat, logger, fake<FeatureFlags>("isUpdateRequired" to { true }), io),
            SendMessageUseCase(chat, io),
            SendFileUseCase(chat, io),
            LoadPreviousUseCase(chat, io),
            ReadAllMessagesUseCase(chat, io),
            UriToFileUseCase(fileManager, io),
            ObserveChatsUseCase(chat, io),
            ConnectChatUseCase(chat, io),
            GetUserUseCase(fake<UserProfileService>("getUserProfile" to { user }), fake<UserService>("saveUser" to { Unit })),
            ResumeChatUseCase(chat, io),
            logger,
            fileManager,
        )
        return ChatStoreProvider(DefaultStoreFactory, MapStateKeeper(), executors).createStore()
    }

    /** Waits until the store publishes a state that [done] accepts. */
    private fun awaitState(store: ChatStore, done: (ChatStore.State) -> Boolean): ChatStore.State {
        // A count of one means the first accepted state releases the wait; later countDown calls
        // leave the latch at zero.
        val reached = CountDownLatch(1)
        val unsubscribe = store.subscribeToState(subscribe { if (done(this)) reached.countDown() })
        // await's boolean result is ignored, so a timeout shows only through the caller's check of
        // the returned state.
        reached.await(10, TimeUnit.SECONDS)
        unsubscribe()
        // This reads the store's state after unsubscribing, which may be newer than the state that
        // released the latch.
        return store.state
    }

    @After
    fun stop() {
        thread.stop()
        // Restores each static setting to its value from before the test.
        settings.zip(previous).forEach { (field, value) -> field.set(null, value) }
    }

    @Test
    fun sentTextShowsInTheMessageList() {
        val store = createStore()
        assertEquals(
            ChatInitializationState.INITIALIZED,
            awaitState(store) { it.chatInitializationState == ChatInitializationState.INITIALIZED }.chatInitializationState,
        )

        // Only sent once the chat reports INITIALIZED, since the wait above finishes first.
        store.accept(ChatStore.Intent2.SentMessage("Hello"))

        val state = awaitState(store) { s -> s.messages.any { (it as? UserInputMessage)?.text == "Hello" } }
        // single() also checks that the sent text is the only message in the list.
        assertEquals("Hello", (state.messages.single() as UserInputMessage).text)
        assertEquals(false, state.isMessagesEmpty)
        assertEquals(false, state.isLoading)
        // Disposing the store ends its work before the @After method stops the looper thread.
        store.dispose()
    }
}
