/*
 * Drives a MelveNexStore through SMS sign-in. On start the store takes an SMS token from
 * AuthService. It then reads the code from a received message or from typed input. On continue it
 * hands the sign-in arguments to fetchAuthToken. AuthService, DateFormatter, TokenProvider and
 * AuthCallback are reflection proxies that answer by method name. Every coroutine runs on
 * Dispatchers.Unconfined, so each accept finishes before the next assertion. The shared fields
 * record sign-in arguments, stored preferences and emitted outputs. Each test must call startStore
 * first, and the store is disposed after each test.
 */
package app.melvenex.executors

import app.api2.AuthService
import app.auth.ConfirmPhoneUseCase
import app.auth.FetchAuthTokenUseCaseDelegate
import app.auth.LoginUseCase
import app.auth.RequestSmsCodeUseCase
import app.bridge.DateFormatter
import app.dispatchers2.AppDispatchers
import app.error2.FetchToken
import app.smsauth.MelveNexStoreProvider
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.sync.TokenProvider
import app.usecase.common.preferences
import app.validation2.SmsCodeExtractor
import auth3.AuthSmsModel
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore.Event
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore.Output
import store.DefaultStoreFactory

/** Job 1, SMS step: a code is asked for the phone, and the code typed signs the user in. */
class MelveNexStoreTest {

    /**
     * Both dispatchers are Unconfined, so the executors run on the calling thread and the state
     * can be read right after accept.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * The preferences behind the sign-in use case. deviceId is expected as the fourth sign-in
     * argument, and the access token is expected to land under the key token.
     */
    private val prefs = mutableMapOf<String, Any?>("deviceId" to "device-1")
    private val signIns = mutableListOf<List<Any?>>()
    /**
     * When set, fetchAuthToken throws this instead of recording a sign-in.
     */
    private var refusal: Throwable? = null
    private val labels = mutableListOf<Output>()
    private lateinit var store: MelveNexStore

    /**
     * Routes every call on the proxy to answer with the method name and the arguments. A null
     * argument array becomes empty, so answer can index or take from it without a null check.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun startStore() {
        // The SMS timer dates are epoch seconds held as strings: dateNow is now and dateEnd is 60
        // seconds later. The DateFormatter fake parses them back in UTC, so the resend button is
        // still hidden right after start.
        val now = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
        val auth = fake<AuthService> { name, args ->
            when (name) {
                "getAuthSms" -> AuthSmsModel(token = "sms-token", dateEnd = "${now + 60}", dateNow = "$now")
                "fetchAuthToken" -> {
                    refusal?.let { throw it }
                    // Only the first six arguments are kept, in the order the test expects: phone,
                    // a null, push token, device id, SMS token and code.
                    signIns += args.take(6)
                    FetchToken("access", LocalDateTime.now().plusDays(30))
                }
                else -> error(name)
            }
        }
        val dates = fake<DateFormatter> { name, args ->
            check(name == "toLocalDateTime")
            // Only toLocalDateTime may be called; any other method fails the check.
            LocalDateTime.ofEpochSecond((args[0] as String).toLong(), 0, ZoneOffset.UTC)
        }
        store = MelveNexStoreProvider.createMelveNexStore(
            MelveNexStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                MelveNexExecutorsFactory(
                    Inline,
                    RequestSmsCodeUseCase(auth, Dispatchers.Unconfined),
                    ConfirmPhoneUseCase(auth, Dispatchers.Unconfined),
                    LoginUseCase(
                        FetchAuthTokenUseCaseDelegate(preferences(prefs), auth, fake<TokenProvider> { _, _ -> "push-1" }),
                        Dispatchers.Unconfined,
                    ),
                    dates,
                    SmsCodeExtractor(),
                    fake<AuthCallback> { _, _ -> Unit },
                ),
                MelveNexArgs(phoneNumber = "79001234567", result = null),
            )
        )
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's
    }

    /**
     * startStore runs at the start of every test, so store is set by the time this runs.
     */
    @After
    fun stopTimer() = store.dispose()

    @Test
    fun theCodeFromTheSmsSignsInWithTheTokenTheRequestGave() {
        startStore()
        assertEquals("sms-token", store.state.token)
        assertTrue("the resend waits for the timer", !store.state.resendBtnIsVisible)

        // The code is expected to be pulled out of the message text: "Your code 4321" gives 4321.
        store.accept(Event.OnSmsMessageRetrieved("Your code 4321"))
        assertEquals("4321", store.state.smsCode)
        store.accept(Event.OnContinueClicked)

        // Exactly one sign-in is expected. Its arguments are the phone from MelveNexArgs, a null,
        // the TokenProvider's push-1, the stored deviceId, the token from getAuthSms and the
        // extracted code.
        assertEquals(listOf(listOf<Any?>("79001234567", null, "push-1", "device-1", "sms-token", "4321")), signIns)
        assertEquals("access", prefs["token"])
        // A successful sign-in is expected to emit one output only, going back to main with a null
        // result.
        assertEquals(listOf<Output>(Output.BackToMain(null)), labels)
    }

    @Test
    fun aRefusedCodeShowsTheReasonUnderTheField() {
        startStore()
        // Set after startStore, so only the continue step's fetchAuthToken throws, and the
        // start-up getAuthSms still succeeds.
        refusal = DomainException("Wrong code")
        store.accept(Event.OnSmsCodeChanged("1111"))
        store.accept(Event.OnContinueClicked)

        assertTrue(store.state.errorIsVisible)
        assertEquals("Wrong code", store.state.errorText)
        // After the refusal, loading is expected off again and no output is emitted, so the screen
        // stays on the code field.
        assertEquals(false, store.state.isLoading)
        assertEquals(emptyList<Output>(), labels)
    }
}
