package app.voiceassistant.executors

import android.os.Looper
import app.api2.DeviceIdProvider
import app.api2.SessionStorage
import app.dispatchers2.ThemeColors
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
import app.sync.AuthCallback
import app.usecase.common.UpdateRatingCounterUseCase
import app.usecase.common.preferences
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
    private val webhook = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/chatapi/webhook/zenbox/") { exchange ->
            val query = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject.get("query").asString
            queries += query
            val answer = """{"query":"$query","replies":[{"type":"text","text":"Found: $query"}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /** One thread runs the executor and the store, so intents are handled in the order they are sent. */
    private val storeThread = Executors.newSingleThreadExecutor()
    private val dispatchers = object : ThemeColors {
        private val dispatcher = storeThread.asCoroutineDispatcher()
        override fun light() = dispatcher
        override fun dark() = dispatcher
    }

    private val logger = object : AuthCallback {
        override fun onUpdate(tag: String, message: String) = Unit
        override fun onSuccess(message: String) = Unit
        override fun onFailure(e: Throwable) = Unit
        override fun onCancel(e: Throwable) = Unit
    }
    private val session = object : SessionStorage {
        override fun getToken(): String = "assistant-key"
        override fun getValue(type: SocialNetwork): String? = null
        override fun getSessionId(): String = "session-1"
    }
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
    private val noMicrophone = object : PermissionChecker {
        override fun hasPermission(permission: String) = false
    }
    private val device = object : DeviceIdProvider {
        override fun getDeviceId() = "device-1"
    }

    private lateinit var store: VoiceAssistantStore

    @After
    fun tearDown() {
        if (::store.isInitialized) store.dispose()
        webhook.stop(0)
        storeThread.shutdownNow()
    }

    private fun createStore(): VoiceAssistantStore {
        val context = RuntimeEnvironment.getApplication()
        val prefs = preferences(mutableMapOf("token" to "access-token", "ratingCounter" to 0, "ratingDate" to null))
        val dialogApi = VoiceAssistantDialogApi(
            VoiceAssistantClient(GsonConverterFactory.create(), "http://127.0.0.1:${webhook.address.port}/", "unit-key"),
            VoiceReplyParser(logger, Moshi.Builder().build()),
        )
        val client = AimyboxVoiceAssistantClient(
            context, BaseTextToSpeech(context), SpeechToText(), dialogApi,
            VoiceAssistantMapperImpl(VoiceReplyMapper(MeasureParamsMapper(), CartMapper(HintMapper(), ReferenceMapper()), HintMapper(), StickerMapper())),
            RequestBodyConverter(Gson()), ActionPathMapper(), logger, noMicrophone,
        )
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
        return VoiceAssistantStoreModule.createStore(VoiceAssistantStoreProvider(DefaultStoreFactory, MapStateKeeper(), executorsFactory))
    }

    /** Waits, with the main looper running, until the store's state passes [check]. */
    private fun awaitState(condition: (VoiceAssistantStore.State) -> Boolean) {
        val reached = CountDownLatch(1)
        val unsubscribe = store.subscribeToState(object : Subscriber<VoiceAssistantStore.State> {
            override fun onNext(value: VoiceAssistantStore.State) {
                if (condition(value)) reached.countDown()
            }
            override fun onComplete() = Unit
        })
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!reached.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.nanoTime() < deadline) { "state not reached: ${store.state}" }
        }
        unsubscribe.invoke()
    }

    @Test
    fun typedPhraseGoesToTheWebhookAndItsReplyReachesTheState() {
        store = createStore()
        awaitState { it.isRatingEnabled }

        store.accept(Event.OnTextChanged("milk"))
        awaitState { it.message == "milk" }
        store.accept(Event.OnClearClicked)
        awaitState { it.messages.size == 2 }

        assertEquals(listOf("milk"), queries)
        assertEquals(
            listOf(UserInputMessage(id = "milk", message = "milk"), AssistantInputMessage(id = "text1", message = "Found: milk")),
            store.state.messages,
        )
        assertNull("the text field is cleared once the phrase is sent", store.state.message)
    }
}
