/*
 * Runs the voice assistant store against two kinds of assistant. One is the real SDK client
 * pointed at a local HTTP webhook; the other is a scripted assistant whose event and speech flows
 * the test emits into directly. The store and its executor run on one single-thread executor,
 * while the use cases use Dispatchers.IO. Subscriptions are made and dropped on that thread, and
 * the test waits for states or effects through latches while it idles Robolectric's main looper.
 * Every test waits for isRatingEnabled, which is read after the assistant starts, before it sends
 * anything. tearDown disposes the store, stops the server and shuts down the executor.
 */
package app.voiceassistant.executors

import android.os.Looper
import app.recognition.RecognitionEvent
import app.recognition.RecognitionEvent.RequestEvent.ResponseReceived
import app.reply2.CommandReply
import app.reply2.PaymentsWidgetReply
import app.reply2.TextVoiceAssistantReply
import app.screen.HomeSection
import app.voiceassistant8.VoiceAssistantAction
import app.voiceassistant8.VoiceAssistantResponse
import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser
import app.api2.DeviceIdProvider
import app.api2.SessionStorage
import app.dispatchers2.AppDispatchers
import app.dto.ActionPathMapper
import app.dto.RequestBodyConverter
import app.featureflag.FeatureEnabledUseCase
import app.mapper.CartMapper
import app.mapper.HintMapper
import app.mapper.MeasureParamsMapper
import app.mapper.ReferenceMapper
import app.mapper.StickerMapper
import app.sdk.bridge.FeatureFlags
import app.shop.utils.PermissionChecker
import app.api2.UserService
import app.deeplink.StringFormatter
import app.state2.MapStateKeeper
import app.subscribe.Subscriber
import app.subscribe.VoidAction
import app.sync.AuthCallback
import app.usecase.common.UpdateRatingCounterUseCase
import app.usecase.common.preferences
import app.voiceassistant.VoiceAssistantController
import app.social.SocialNetwork
import app.voiceassistant.mapping.VoiceReplyMapper
import app.voiceassistant3.AimyboxVoiceAssistantClient
import app.voiceassistant4.VoiceAssistantMapperImpl
import app.voiceassistant5.VoiceAssistantClient
import app.voiceassistant5.VoiceAssistantDialogApi
import app.voiceassistant6.ActionVoiceAssistantUseCase
import app.voiceassistant6.ConnectVoiceAssistantUseCase
import app.voiceassistant6.MuteVoiceAssistantUseCase
import app.voiceassistant6.ObserveVoiceAssistantErrorsUseCase
import app.voiceassistant6.ObserveVoiceAssistantEventsUseCase
import app.voiceassistant6.ObserveVoiceAssistantResponsesUseCase
import app.voiceassistant6.ObserveVoiceAssistantStateUseCase
import app.voiceassistant6.SendMessageVoiceAssistantUseCase
import app.voiceassistant6.StandbyVoiceAssistantUseCase
import app.voiceassistant6.StartVoiceAssistantUseCase
import app.voiceassistant6.ToggleRecognitionVoiceAssistantUseCase
import app.voiceassistant6.UnmuteVoiceAssistantUseCase
import app.voiceassistant6.VoiceAssistantEventsUseCase
import cart.presentation.CartActionMapper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvato.aimybox.speechtotext.SpeechToText
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import gk.ScreenStateNotifier
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore.Event
import ru.caldefen.domain.model.user.User
import ru.caldefen.domain.model.voiceassistant.message.AssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.message.UserInputMessage
import store.DefaultStoreFactory
import voiceassistant.VoiceAssistantExecutorsFactory
import voiceassistant.reply.VoiceReplyParser
import voiceassistant2.VoiceAssistantStoreProvider as VoiceAssistantStoreModule

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantStoreTest {

    /** The dialog webhook: answers every query with one text reply and keeps the queries it got. */
    private val queries = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port, which the client later reads from
     * webhook.address.port.
     */
    private val webhook = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/chatapi/webhook/zenbox/") { exchange ->
            val query = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject.get("query").asString
            queries += query
            // The reply text is "Found: " followed by the query, so the typed phrase test expects
            // "Found: milk".
            val answer = """{"query":"$query","replies":[{"type":"text","text":"Found: $query"}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the byte count of the encoded answer, so it matches what is
            // written below.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /** One thread runs the executor and the store, so intents are handled in the order they are sent. */
    private val storeThread = Executors.newSingleThreadExecutor()
    /**
     * Background and main share one thread, so store work from either runs in order with the
     * test's onStoreThread blocks.
     */
    private val dispatchers = object : AppDispatchers {
        private val dispatcher = storeThread.asCoroutineDispatcher()
        override fun background() = dispatcher
        override fun main() = dispatcher
    }

    /**
     * Ignores every callback.
     */
    private val logger = object : AuthCallback {
        override fun onUpdate(tag: String, message: String) = Unit
        override fun onSuccess(message: String) = Unit
        override fun onFailure(e: Throwable) = Unit
        override fun onCancel(e: Throwable) = Unit
    }
    /**
     * Gives a fixed token and session id to the start and connect use cases, and no value for any
     * social network.
     */
    private val session = object : SessionStorage {
        override fun getToken(): String = "assistant-key"
        override fun getValue(type: SocialNetwork): String? = null
        override fun getSessionId(): String = "session-1"
    }
    /**
     * Always the same user with xmlId 42. refreshUser returns that user, and observeUser emits
     * nothing.
     */
    private val users = object : UserService {
        override suspend fun refreshUser() = getUser()
        override suspend fun getUser() = User(xmlId = "42", discountsNew = 0)
        override fun observeUser(): Flow<User?> = emptyFlow()
        override suspend fun saveUser(user: User) = Unit
        override suspend fun clearUser() = Unit
    }
    /** The voice assistant feature is on; the catalog rating flag is read right after the assistant starts. */
    private val flags = Proxy.newProxyInstance(FeatureFlags::class.java.classLoader, arrayOf(FeatureFlags::class.java)) { _, method, _ ->
        when (method.name) {
            "isProxyDetected", "isDebugMode" -> true
            else -> throw IllegalStateException("not expected: ${method.name}")
        }
    } as FeatureFlags
    /**
     * Every permission check returns false.
     */
    private val noMicrophone = object : PermissionChecker {
        override fun hasPermission(permission: String) = false
    }
    private val device = object : DeviceIdProvider {
        override fun getDeviceId() = "device-1"
    }

    /**
     * Set by each test. It is lateinit so that tearDown can tell whether a store was ever made.
     */
    private lateinit var store: VoiceAssistantStore

    @After
    fun tearDown() {
        // Without this check, a test that failed before creating the store would throw here as
        // well.
        if (::store.isInitialized) store.dispose()
        webhook.stop(0)
        // shutdownNow interrupts any task still running, so a stuck wait does not keep the thread
        // alive.
        storeThread.shutdownNow()
    }

    /** The assistant as the app builds it: the voice SDK on the dialog webhook. */
    private fun assistant(): VoiceAssistantController {
        val context = RuntimeEnvironment.getApplication()
        // The base URL uses the server's chosen port, so dialog requests reach the handler above.
        val dialogApi = VoiceAssistantDialogApi(
            VoiceAssistantClient(GsonConverterFactory.create(), "http://127.0.0.1:${webhook.address.port}/", "unit-key"),
            VoiceReplyParser(logger, Moshi.Builder().build()),
        )
        return AimyboxVoiceAssistantClient(
            context, BaseTextToSpeech(context), SpeechToText(), dialogApi,
            VoiceAssistantMapperImpl(VoiceReplyMapper(MeasureParamsMapper(), CartMapper(HintMapper(), ReferenceMapper()), HintMapper(), StickerMapper())),
            RequestBodyConverter(Gson()), ActionPathMapper(), logger, noMicrophone,
        )
    }

    /**
     * Defaults to the webhook-backed assistant; the scripted tests pass their own controller.
     */
    private fun createStore(client: VoiceAssistantController = assistant()): VoiceAssistantStore {
        val context = RuntimeEnvironment.getApplication()
        // An access token and a fresh rating counter, the values startup and the rating use case
        // read; any other read throws.
        val prefs = preferences(mutableMapOf("token" to "access-token", "ratingCounter" to 0, "ratingDate" to null))
        val io = Dispatchers.IO
        val executorsFactory = VoiceAssistantExecutorsFactory(
            StartVoiceAssistantUseCase(client, session, prefs, users, device, io),
            SendMessageVoiceAssistantUseCase(client, io),
            ObserveVoiceAssistantStateUseCase(client, io),
            VoiceAssistantEventsUseCase(client, io, StringFormatter(context, logger)),
            ObserveVoiceAssistantEventsUseCase(client, io),
            ObserveVoiceAssistantErrorsUseCase(client, io),
            ObserveVoiceAssistantResponsesUseCase(client, io),
            StandbyVoiceAssistantUseCase(client, io),
            ToggleRecognitionVoiceAssistantUseCase(client, io),
            MuteVoiceAssistantUseCase(client, io),
            UnmuteVoiceAssistantUseCase(client, io),
            CartActionMapper(),
            ActionVoiceAssistantUseCase(client, io),
            ScreenStateNotifier(),
            UpdateRatingCounterUseCase(prefs),
            FeatureEnabledUseCase(flags, io),
            dispatchers,
            ConnectVoiceAssistantUseCase(client, session, users, flags, io),
        )
        // Each call builds a new store with its own MapStateKeeper and executors factory.
        return VoiceAssistantStoreModule.createStore(VoiceAssistantStoreProvider(DefaultStoreFactory, MapStateKeeper(), executorsFactory))
    }

    private fun onStoreThread(block: () -> Unit) {
        // Blocks until block has run on the store thread; get() rethrows its failure wrapped. An
        // empty block therefore works as a barrier: once it returns, everything queued before it
        // has run.
        storeThread.submit(block).get()
    }

    /** Waits for [latch], with the main looper running, for at most ten seconds. */
    private fun waitFor(latch: CountDownLatch) {
        // Polls in 20 ms steps so that the main looper can be idled between them. Once ten seconds
        // have passed, check throws and shows the current state.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!latch.await(20, TimeUnit.MILLISECONDS)) {
            // Runs whatever has been posted to the paused main looper, so work sent there can
            // finish while the test waits.
            shadowOf(Looper.getMainLooper()).idle()
            check(System.nanoTime() < deadline) { "not reached; state: ${store.state}" }
        }
    }

    /** Waits until the store's state passes [condition]. */
    private fun awaitState(condition: (VoiceAssistantStore.State) -> Boolean) {
        // Counted down by the first state that passes; later passing states leave it at zero.
        val reached = CountDownLatch(1)
        lateinit var unsubscribe: VoidAction
        // Subscribing on the store thread keeps the subscription from racing with the store's own
        // work.
        onStoreThread {
            unsubscribe = store.subscribeToState(object : Subscriber<VoiceAssistantStore.State> {
                override fun onNext(value: VoiceAssistantStore.State) {
                    if (condition(value)) reached.countDown()
                }
                override fun onComplete() = Unit
            })
        }
        waitFor(reached)
        // Unsubscribes after the wait so the condition stops running on later states.
        onStoreThread { unsubscribe() }
    }

    /** The effects the store publishes from now on, in order. */
    private inner class Effects {
        /**
         * A copy-on-write list, because the store thread appends to it while the test thread reads
         * it.
         */
        val published = CopyOnWriteArrayList<VoiceAssistantStore.Effect>()
        /**
         * The matcher and latch of the current wait. The field is volatile so the store thread
         * sees the pair the test thread sets.
         */
        @Volatile
        private var waiting: Pair<(VoiceAssistantStore.Effect) -> Boolean, CountDownLatch>? = null

        /**
         * Subscribes as soon as the object is made, so only effects published afterwards are
         * recorded; the tests make it before waiting for startup.
         */
        init {
            onStoreThread {
                store.subscribeToEvents(object : Subscriber<VoiceAssistantStore.Effect> {
                    override fun onNext(value: VoiceAssistantStore.Effect) {
                        published += value
                        // Only the latch of the most recent await is counted down.
                        waiting?.let { (matches, latch) -> if (matches(value)) latch.countDown() }
                    }
                    override fun onComplete() = Unit
                })
            }
        }

        /**
         * The waiter is set before the list is checked, so an effect published between the two
         * steps is caught by one of them.
         */
        fun await(matches: (VoiceAssistantStore.Effect) -> Boolean) {
            val latch = CountDownLatch(1)
            waiting = matches to latch
            // Covers an effect that was already published before await was called.
            if (published.any(matches)) latch.countDown()
            waitFor(latch)
        }
    }

    @Test
    fun typedPhraseGoesToTheWebhookAndItsReplyReachesTheState() {
        store = createStore()
        awaitState { it.isRatingEnabled }

        // After OnClearClicked the webhook has the query and the text field is null, so here that
        // event sends the typed phrase.
        store.accept(Event.OnTextChanged("milk"))
        awaitState { it.message == "milk" }
        store.accept(Event.OnClearClicked)
        // Two messages: the user's phrase and the webhook's reply.
        awaitState { it.messages.size == 2 }

        assertEquals(listOf("milk"), queries)
        // The webhook got the phrase exactly once. The user message's id equals its text, and the
        // reply's id is text1.
        assertEquals(
            listOf(UserInputMessage(id = "milk", message = "milk"), AssistantInputMessage(id = "text1", message = "Found: milk")),
            store.state.messages,
        )
        assertNull("the text field is cleared once the phrase is sent", store.state.message)
    }
    /** An assistant whose dialog the test plays: what it says, when it stops speaking, and how sending fails. */
    private class ScriptedAssistant(private val sendFailure: Throwable? = null) : VoiceAssistantController {
        /**
         * A replay of 16 keeps emitted items for a collector that subscribes later, so emit never
         * suspends and nothing is lost before the store collects.
         */
        val events = MutableSharedFlow<RecognitionEvent>(replay = 16)
        val speech = MutableSharedFlow<RecognitionEvent.RecognitionStatus>(replay = 16)
        override fun subscribeToEvents(): Flow<RecognitionEvent> = events
        override fun subscribeToTextToSpeechStatusEvents(): Flow<RecognitionEvent.RecognitionStatus> = speech
        override fun subscribeToStates(): Flow<VoiceAssistantState> = emptyFlow()
        override fun subscribeToVoiceVolumeEvents(): Flow<RecognitionEvent.ListenerEvent.RmsChanged> = emptyFlow()
        override fun subscribeToExceptions(): Flow<VoiceAssistantException> = emptyFlow()
        override suspend fun init(credential: VoiceAssistantCredential, user: VoiceAssistantUser) = Unit
        override suspend fun sendAction(action: VoiceAssistantAction) = Unit
        /**
         * Only speak can fail: when sendFailure is set, a query sent with OnSendQueryEvent ends in
         * that exception.
         */
        override suspend fun speak(message: String) {
            sendFailure?.let { throw it }
        }
        override suspend fun standby() = Unit
        override suspend fun mute() = Unit
        override suspend fun unmute() = Unit
        override suspend fun toggleRecognition() = Unit
    }

    @Test
    fun paymentWidgetOfAReplyIsRecordedOnceAndOpensPaymentWhenSpeechEnds() {
        val assistant = ScriptedAssistant()
        store = createStore(assistant)
        val effects = Effects()
        awaitState { it.isRatingEnabled }

        // Order id 55 becomes the string "55", both in createdOrderId and in the payment args.
        val widget = PaymentsWidgetReply(type = "payment_widget", info = PaymentsWidgetReply.OrderInfo(id = 55, total = 10.0))
        val text = TextVoiceAssistantReply(type = "text", text = "Order placed", tts = null, language = null)
        runBlocking {
            // The widget arrives alone, then the text; after both the state holds two messages.
            assistant.events.emit(ResponseReceived(VoiceAssistantResponse(replies = listOf(widget))))
            assistant.events.emit(ResponseReceived(VoiceAssistantResponse(replies = listOf(text))))
        }
        awaitState { it.messages.size == 2 }
        // processedWidgets keeps a single entry even though the widget comes up again when the
        // later response is handled.
        assertEquals("the widget seen again in the later list is not recorded again", listOf("payment_widget1"), store.state.processedWidgets)
        assertEquals("55", store.state.createdOrderId)

        // The payment effect waits for the speech to end, and the Finished status releases it.
        runBlocking { assistant.speech.emit(RecognitionEvent.RecognitionStatus.Finished) }
        effects.await { it is VoiceAssistantStore.Effect.ShowPaymentWidget }
        // The last effect opens payment for order 55 with the voice assistant section as its flow.
        assertEquals(
            VoiceAssistantStore.Effect.ShowPaymentWidget(PaymentArgs(flow = HomeSection.VOICE_ASSISTANT, orderId = "55")),
            effects.published.last(),
        )
    }

    @Test
    fun thePaymentOpensOnceForItsOrderAndALaterCloseReplyClosesTheAssistant() {
        val assistant = ScriptedAssistant()
        store = createStore(assistant)
        val effects = Effects()
        awaitState { it.isRatingEnabled }

        val widget = PaymentsWidgetReply(type = "payment_widget", info = PaymentsWidgetReply.OrderInfo(id = 55, total = 10.0))
        runBlocking { assistant.events.emit(ResponseReceived(VoiceAssistantResponse(replies = listOf(widget)))) }
        // Waits until the order is recorded before ending the speech, so the Finished status finds
        // an order to open.
        awaitState { it.createdOrderId == "55" }
        runBlocking { assistant.speech.emit(RecognitionEvent.RecognitionStatus.Finished) }
        effects.await { it is VoiceAssistantStore.Effect.ShowPaymentWidget }

        val close = CommandReply(type = "command", action = CommandReplyAction.CLOSE)
        runBlocking { assistant.events.emit(ResponseReceived(VoiceAssistantResponse(replies = listOf(close)))) }
        awaitState { it.lastVoiceAssistantCommandAction == CommandReplyAction.CLOSE }
        // The second Finished status comes after the close reply; it must close the screen and
        // must not open the payment again.
        runBlocking { assistant.speech.emit(RecognitionEvent.RecognitionStatus.Finished) }
        effects.await { it == VoiceAssistantStore.Effect.CloseScreenEffect }
        // Exactly one payment effect across both Finished statuses.
        assertEquals(1, effects.published.count { it is VoiceAssistantStore.Effect.ShowPaymentWidget })
    }

    @Test
    fun aSignInFailureIsRaisedOnce() {
        val signedOut = UserAuthorizationException()
        // UserAuthorizationException thrown from speak must reach the screen as a ProcessError
        // effect.
        store = createStore(ScriptedAssistant(sendFailure = signedOut))
        val effects = Effects()
        awaitState { it.isRatingEnabled }
        store.accept(Event.OnSendQueryEvent("milk"))
        effects.await { it is VoiceAssistantStore.Effect.ProcessError }
        // The empty block lets pending store work finish, so a second ProcessError would already
        // be in the list.
        onStoreThread { }
        // Exactly one ProcessError, carrying the same exception instance.
        assertEquals(listOf(VoiceAssistantStore.Effect.ProcessError(signedOut)), effects.published.filterIsInstance<VoiceAssistantStore.Effect.ProcessError>())
    }

    @Test
    fun failedSendShowsDialogErrorsInTheStateAndPublishesOtherErrors() {
        // A dialog API failure that wraps a connectivity error.
        val dialogFailure = VoiceAssistantException.DialogApiException(cause = NoConnectivityException())
        store = createStore(ScriptedAssistant(sendFailure = dialogFailure))
        var effects = Effects()
        awaitState { it.isRatingEnabled }
        store.accept(Event.OnSendQueryEvent("milk"))
        awaitState { it.error == dialogFailure }
        // A dialog error sets the state's error and publishes no ProcessError.
        assertEquals("an assistant error is shown on the screen, not raised", emptyList<Any>(), effects.published.filterIsInstance<VoiceAssistantStore.Effect.ProcessError>())

        // Disposed before being replaced, because tearDown disposes only the last store.
        store.dispose()
        val signedOut = UserAuthorizationException()
        store = createStore(ScriptedAssistant(sendFailure = signedOut))
        // A new Effects subscribes to the new store; the old one recorded effects from the
        // disposed store.
        effects = Effects()
        awaitState { it.isRatingEnabled }
        store.accept(Event.OnSendQueryEvent("milk"))
        effects.await { it is VoiceAssistantStore.Effect.ProcessError }
        assertTrue(VoiceAssistantStore.Effect.ProcessError(signedOut) in effects.published)
        assertNull("a sign-in failure is raised, not shown as the assistant's error", store.state.error)
    }
}
