/*
 * Drives the registration verification store through email entry and submit. The
 * RegistrationService proxy returns a phone check result chosen by each test and always answers
 * the email check with the token reg-token. The store comes from
 * RegistrationVerificationStoreProvider, built from the factory, its executors and args holding
 * the phone 79001234567, and every emitted effect lands in labels. Tests then compare labels and
 * state flags against what the inputs should produce.
 */
package feature.registrationverification

import app.api2.RegistrationService
import app.auth.CheckRegistrationUseCase
import app.auth.GetSessionUseCase
import app.dispatchers2.AppDispatchers
import app.model3.AuthMethod
import app.registration.RegistrationVerificationStoreProvider
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase.common.preferences
import app.validation2.EmailFormatValidator
import app.validation2.PhoneNumberValidator
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import registration.CheckRegistrationModel
import registration.FetchSmsModel
import registration.RegistrationCheckResult
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.Effect
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore.Intent
import store.DefaultStoreFactory

/** Job 3, first step: the phone and e-mail are checked before the registration form opens. */
class RegistrationVerificationStoreTest {

    /**
     * Unconfined dispatchers keep each accept synchronous, so labels and state are final when it
     * returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Filled by the event subscription made in store; each test instance starts it empty.
     */
    private val labels = mutableListOf<Effect>()

    private fun store(phoneStatus: CheckRegistrationModel): RegistrationVerificationStore {
        val registration = Proxy.newProxyInstance(
            RegistrationService::class.java.classLoader, arrayOf(RegistrationService::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getPhoneStatus" -> phoneStatus
                "getEmailStatus" -> FetchSmsModel(token = "reg-token")
                else -> error(method.name)
            }
        } as RegistrationService
        return RegistrationVerificationStoreProvider.provideStore(
            RegistrationVerificationStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                RegistrationVerificationExecutors(
                    CheckRegistrationUseCase(registration, Dispatchers.Unconfined),
                    GetSessionUseCase(preferences(mutableMapOf("authMethod" to AuthMethod.SMS))),
                    PhoneNumberValidator(),
                    EmailFormatValidator(),
                    Inline,
                ),
                RegistrationVerificationArgs(phoneNumber = "79001234567"),
            )
        ).also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    @Test
    fun aNewPhoneOpensTheFormWithTheCheckTokenAndTheCardFlag() {
        // With isOnSite false and a card, the form is expected to open with the phone from the
        // args, the entered email, the email check's token and hasCard true.
        val store = store(CheckRegistrationModel(isOnSite = false, haveCard = true))
        store.accept(Intent.OnEmailChanged("anna@example.org"))
        store.accept(Intent.SubmitClicked)

        assertEquals(
            listOf<Effect>(
                Effect.NavigateToRegistrationScreen(
                    RegistrationArgs("79001234567", "anna@example.org", "reg-token", hasCard = true, result = null)
                )
            ),
            labels
        )
        // Loading is expected to be off again once navigation has been emitted.
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun aBadEmailIsMarkedAndAKnownPhoneLeadsToSignIn() {
        val store = store(CheckRegistrationModel(isOnSite = true))
        // An address without a domain is expected to set the VALIDATION error on submit.
        store.accept(Intent.OnEmailChanged("anna@"))
        store.accept(Intent.SubmitClicked)
        assertEquals(RegistrationCheckResult.VALIDATION, store.state.emailError)

        // Editing the email resets the error to NONE before the next submit.
        store.accept(Intent.OnEmailChanged("anna@example.org"))
        assertEquals(RegistrationCheckResult.NONE, store.state.emailError)
        store.accept(Intent.SubmitClicked)
        // The existing-user dialog answers with RetryClicked: the sign-in the auth method names.
        store.accept(Intent.RetryClicked)

        // The whole sequence is expected to yield only NavigateBack and then SMS login with a null
        // argument; the rejected first submit emits nothing.
        assertEquals(listOf(Effect.NavigateBack, Effect.NavigateToLoginBySmsScreen(null)), labels)
    }
}
