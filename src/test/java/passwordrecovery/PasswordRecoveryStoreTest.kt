/*
 * Covers two stores. The verification store sends a recovery code to a valid phone. The recovery
 * store takes the code and a new password, resets the password, then signs in. Service fakes are
 * reflection proxies that log each method name and its arguments to the shared calls list. The
 * prefs map backs preferences, so the stored token can be read back. Inline dispatchers make every
 * request finish inside accept.
 */
package passwordrecovery

import app.api2.AuthService
import app.api2.RegistrationService
import app.api2.UserProfileService
import app.api2.UserService
import app.auth.FetchAuthTokenUseCaseDelegate
import app.auth.FetchRecoverySmsUseCase
import app.auth.RecoverPasswordUseCase
import app.dispatchers2.AppDispatchers
import app.error2.FetchToken
import app.passwordrecovery.verification.PasswordRecoveryVerificationExecutorsFactory
import app.passwordrecovery.verification.PasswordRecoveryVerificationStoreFactory
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.TokenProvider
import app.usecase.common.preferences
import app.usecase2.GetUserUseCase
import app.validation2.PasswordFormatValidator
import app.validation2.PhoneNumberValidator
import app.validation2.SmsCodeExtractor
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import passwordrecovery2.PasswordRecoveryVerificationStoreProvider
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore.Event
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore.Label
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore.State.FieldError
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory

/** Job 4: a recovery code is asked for the phone, then the code and a new password sign in. */
class PasswordRecoveryStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor work is done by the time accept returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Backs preferences(prefs). deviceId is preset, and sign-in writes "token" here.
     */
    private val prefs = mutableMapOf<String, Any?>("deviceId" to "device-1")
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty call log.
     */
    private val calls = mutableListOf<String>()

    /**
     * Proxies any interface T. A method with no arguments arrives with null args, which is
     * replaced by an empty array, and the answer lambda gets the method name and arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * A suspend method reached through a proxy gets a trailing Continuation. dropLast(1) keeps it
     * out of the log, so sendRegistrationCode("79001234567") logs "sendRegistrationCode
     * 79001234567". Every call returns Unit.
     */
    private val registration = fake<RegistrationService> { name, args ->
        calls += "$name ${args.dropLast(1).joinToString(" ")}"
        Unit
    }

    @Test
    fun aValidPhoneGetsTheCodeAndGoesOnToTheNewPassword() {
        val labels = mutableListOf<PasswordRecoveryVerificationStore.Effect>()
        val store = PasswordRecoveryVerificationStoreProvider.createStore(
            PasswordRecoveryVerificationStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                PasswordRecoveryVerificationExecutorsFactory(
                    Inline, FetchRecoverySmsUseCase(registration, Dispatchers.Unconfined), PhoneNumberValidator()
                ),
                PasswordRecoveryVerificationArgs(phone = "7900", result = null),
            )
        )
        store.subscribeToEvents(subscribe { labels += this })

        // The starting phone "7900" fails PhoneNumberValidator. Resend only sets the error, and
        // the final log shows no request for it.
        store.accept(PasswordRecoveryVerificationStore.Action.Resend)
        assertEquals(true, store.state.havePhoneNumberError)
        // A full 11-digit number clears the error before the second Resend.
        store.accept(PasswordRecoveryVerificationStore.Action.OnPhoneChanged("79001234567"))
        assertEquals(false, store.state.havePhoneNumberError)
        store.accept(PasswordRecoveryVerificationStore.Action.Resend)

        // Only the valid phone reached the service, and PhoneVerified carries that phone with the
        // args' null result.
        assertEquals(listOf("sendRegistrationCode 79001234567"), calls)
        assertEquals(
            listOf<PasswordRecoveryVerificationStore.Effect>(
                PasswordRecoveryVerificationStore.Effect.PhoneVerified("79001234567", null)
            ),
            labels
        )
    }

    /**
     * Builds the recovery store for phone 79001234567. The fake AuthService logs its first two
     * arguments and returns an "access" token valid for 30 days. The TokenProvider fake answers
     * "push-1" to any call. Labels are subscribed right after creation.
     */
    private fun recoveryStore(labels: MutableList<Label>): PasswordRecoveryStore {
        val auth = fake<AuthService> { name, args ->
            calls += "$name ${args[0]} ${args[1]}"
            FetchToken("access", LocalDateTime.now().plusDays(30))
        }
        val delegate = FetchAuthTokenUseCaseDelegate(preferences(prefs), auth, fake<TokenProvider> { _, _ -> "push-1" })
        return PasswordRecoveryStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            PasswordRecoveryExecutorsFactory(
                Inline,
                GetUserUseCase(
                    fake<UserProfileService> { _, _ -> User(discountsNew = 0) },
                    fake<UserService> { _, _ -> Unit },
                ),
                RecoverPasswordUseCase(delegate, registration, Dispatchers.Unconfined),
                PasswordFormatValidator(),
                SmsCodeExtractor(),
            ),
            PasswordRecoveryArgs(phone = "79001234567", result = null),
        ).createStore().also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    @Test
    fun theCodeAndTheNewPasswordResetItAndSignIn() {
        val labels = mutableListOf<Label>()
        val store = recoveryStore(labels)
        // SmsCodeExtractor pulls "2468" from the message text, which becomes the code and is
        // echoed as Label.SetSms.
        store.accept(Event.OnSmsMessageRetrieved("Recovery code 2468"))
        store.accept(Event.OnNewPasswordChanged("secret1"))
        store.accept(Event.OnRepeatedPasswordChanged("secret1"))
        store.accept(Event.OnRecoverClicked)

        // Order matters. resetPassword (phone, code, password, repeat) runs before fetchAuthToken
        // (phone, new password), and the fetched token is then stored under "token".
        assertEquals(
            listOf("resetPassword 79001234567 2468 secret1 secret1", "fetchAuthToken 79001234567 secret1"),
            calls
        )
        assertEquals("access", prefs["token"])
        // RecoverPassword carries the args' null result.
        assertEquals(listOf(Label.SetSms("2468"), Label.RecoverPassword(null)), labels)
    }

    @Test
    fun eachCheckClearsTheErrorsOfTheOneBefore() {
        val store = recoveryStore(mutableListOf())
        // Clicking with nothing entered flags the missing SMS code.
        store.accept(Event.OnRecoverClicked)
        assertEquals(true, store.state.smsCodeError)

        store.accept(Event.OnSmsCodeChanged("2468"))
        store.accept(Event.OnNewPasswordChanged("secret1"))
        store.accept(Event.OnRepeatedPasswordChanged("secret2"))
        // The code is now set and the new password is acceptable, but the repeat differs. Only
        // UNEQUAL remains, and the earlier code error is cleared.
        store.accept(Event.OnRecoverClicked)

        assertEquals(false, store.state.smsCodeError)
        assertEquals(FieldError.NONE, store.state.newPasswordError)
        assertEquals(FieldError.UNEQUAL, store.state.repeatedPasswordError)
        // Failed validation sends no request to any service.
        assertEquals(emptyList<String>(), calls)
    }
}
