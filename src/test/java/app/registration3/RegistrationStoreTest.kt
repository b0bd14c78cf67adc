/*
 * Tests the registration form store: fields entered through intents, a check that stops at the
 * first missing field, and the final call that registers the user, saves the token and navigates.
 * Dependencies are real use cases and validators. They are backed by a local proxy fake that hands
 * each call's method name and arguments to a lambda, and by preferences built over the prefs map,
 * so a saved token can be read back from that map. Effects and the arguments of each registerUser
 * call are gathered in lists that are checked after the intents.
 */
package app.registration3

import app.api2.RegistrationService
import app.api2.UserProfileService
import app.api2.UserService
import app.auth.GetSessionUseCase
import app.auth.RegisterUserUseCase
import app.dispatchers2.AppDispatchers
import app.error2.FetchToken
import app.gender.GenderMapper
import app.model3.AuthMethod
import app.prompt.PromptFrequencyPolicy
import app.registration2.RegistrationStoreProvider as RegistrationStoreModule
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.sync.TokenProvider
import app.usecase.common.preferences
import app.usecase2.CheckPromoUseCase
import app.usecase2.GetUserUseCase
import app.validation2.BirthDateValidator
import app.validation2.CardNumberValidator
import app.validation2.PasswordFormatValidator
import app.validation2.SmsCodeExtractor
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore.Effect
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore.Intent2
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory

/** Job 3, second step: the registration form is checked field by field and sent. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStoreTest {

    /**
     * Both dispatchers are Unconfined, so each intent is handled before accept returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Seeds the preferences: SMS auth, no token yet, session-1, prompt count 0 and no next show
     * time.
     */
    private val prefs = mutableMapOf<String, Any?>(
        "authMethod" to AuthMethod.SMS, "token" to null, "sessionId" to "session-1",
        "promptShowCount" to 0, "promptNextShowTime" to null,
    )
    private val registered = mutableListOf<List<Any?>>()
    private val labels = mutableListOf<Effect>()

    /**
     * Java reflection passes null args for methods without parameters, so they are replaced by an
     * empty array before the lambda sees them.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun store(): RegistrationStore {
        // Any method other than registerUser fails the check with IllegalStateException; the first
        // eight arguments are kept, which are the ones the test asserts.
        val registration = fake<RegistrationService> { name, args ->
            check(name == "registerUser")
            registered += args.take(8)
            // Token access with an expiry 30 days after the current time.
            FetchToken("access", LocalDateTime.now().plusDays(30))
        }
        val profile = fake<UserProfileService> { name, _ ->
            check(name == "getUserProfile")
            // Profile with the same email as the args and discountsNew 0.
            User(email = "anna@example.org", discountsNew = 0)
        }
        // The TokenProvider fake answers push-1 to every call, and all three preference users
        // share the one prefs map.
        return RegistrationStoreModule.createStore(
            RegistrationStoreProvider(
                DefaultStoreFactory,
                MapStateKeeper(),
                RegistrationStoreFactory(
                    CheckPromoUseCase(profile, Dispatchers.Unconfined),
                    GetUserUseCase(profile, fake<UserService> { _, _ -> Unit }),
                    RegisterUserUseCase(registration, preferences(prefs), fake<TokenProvider> { _, _ -> "push-1" }, Dispatchers.Unconfined),
                    PromptFrequencyPolicy(preferences(prefs)),
                    GetSessionUseCase(preferences(prefs)),
                    BirthDateValidator(fake<AuthCallback> { _, _ -> Unit }),
                    PasswordFormatValidator(),
                    CardNumberValidator(),
                    GenderMapper(RuntimeEnvironment.getApplication()),
                    SmsCodeExtractor(),
                    Inline,
                ),
                RegistrationArgs("79001234567", "anna@example.org", "reg-token", hasCard = false, result = null),
            )
        ).also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    /** The register button reaches the store as OnBackClicked. */
    private fun RegistrationStore.register() = accept(Intent2.OnBackClicked)

    @Test
    fun aCompleteFormRegistersWithTheCheckTokenAndOpensTheMainScreen() {
        val store = store()
        // The code is taken out of the SMS text, 5678 from Code 5678, and also sent back to the
        // view as SetSmsCode.
        store.accept(Intent2.OnSmsMessageRetrieved("Code 5678"))
        store.accept(Intent2.OnFirstNameChanged("Anna"))
        store.accept(Intent2.OnLastNameChanged("Petrova"))
        // Entered as Female, but the request below expects it in lowercase, female.
        store.accept(Intent2.OnGenderChanged("Female"))
        store.accept(Intent2.OnBirthDateChanged("01.02.1990"))
        store.register()

        // Expected order: phone, registration token, SMS code, email, first name, last name,
        // gender, birth date.
        assertEquals(
            listOf(listOf<Any?>("79001234567", "reg-token", "5678", "anna@example.org", "Anna", "Petrova", "female", "01.02.1990")),
            registered
        )
        // The access token from the response ends up in the prefs map.
        assertEquals("access", prefs["token"])
        // NavigateToMainScreen carries the profile email and null.
        assertEquals(listOf<Effect>(Effect.SetSmsCode("5678"), Effect.NavigateToMainScreen("anna@example.org", null)), labels)
    }

    @Test
    fun theCheckStopsAtTheFirstMissingFieldAndTypingClearsIt() {
        val store = store()
        // Here the code is typed in directly instead of being read from an SMS.
        store.accept(Intent2.OnSmsCodeChanged("5678"))
        store.register()
        // First name is missing, so its error is set while the last name error is not: the check
        // stops at the first empty field.
        assertEquals(true, store.state.firstNameError)
        assertEquals(false, store.state.lastNameError)

        store.accept(Intent2.OnFirstNameChanged("Anna"))
        // Typing into a field clears its error before the next register.
        assertEquals(false, store.state.firstNameError)
        store.register()
        assertEquals(true, store.state.lastNameError)
        // Neither attempt reached registerUser.
        assertEquals(emptyList<List<Any?>>(), registered)
    }
}
