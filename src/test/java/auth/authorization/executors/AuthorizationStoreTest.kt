/*
 * Builds the AuthorizationStore through AuthorizationStoreModule and AuthorizationStoreProvider,
 * with a real CheckIfUserExistsUseCase over a proxied RegistrationService. The proxy records each
 * checked phone and reports isOnSite fixed by the test. continueWith enters the phone, sets the
 * agreement and then clicks login, and the tests compare the effects, error flags and server calls
 * that follow. All dispatchers are Unconfined, so effects and state changes are already visible
 * when accept returns.
 */
package auth.authorization.executors

import app.api2.RegistrationService
import app.auth.CheckIfUserExistsUseCase
import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.validation2.PhoneNumberValidator
import auth.module.AuthorizationStoreModule
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.CheckRegistrationModel
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore.Action
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore.Effect
import store.DefaultStoreFactory

/** Job 1, first step: the phone is checked and a known user goes on to the SMS code. */
class AuthorizationStoreTest {

    /**
     * Unconfined dispatchers run executor work on the test thread.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Phones passed to getPhoneStatus, in call order; a non-empty list means the store reached the
     * server.
     */
    private val checkedPhones = mutableListOf<String>()
    private val labels = mutableListOf<Effect>()

    private fun store(isOnSite: Boolean): AuthorizationStore {
        // check fails the test if any RegistrationService method other than getPhoneStatus is
        // called.
        val registration = Proxy.newProxyInstance(
            RegistrationService::class.java.classLoader, arrayOf(RegistrationService::class.java)
        ) { _, method, args ->
            check(method.name == "getPhoneStatus")
            checkedPhones += args[0] as String
            // isOnSite true stands for a known user and false for an unknown one.
            CheckRegistrationModel(isOnSite = isOnSite)
        } as RegistrationService
        // The label subscription is attached right after creation, before any action, so every
        // effect from the actions is recorded.
        return AuthorizationStoreModule.provideAuthorizationStore(
            AuthorizationStoreProvider(
                DefaultStoreFactory,
                MapStateKeeper(),
                AuthorizationExecutorsFactory(
                    CheckIfUserExistsUseCase(registration, Dispatchers.Unconfined),
                    PhoneNumberValidator(),
                    Inline,
                ),
                AuthorizationArgs(),
            )
        ).also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    /**
     * Login is clicked last so that validation sees both the phone and the checkbox value.
     */
    private fun AuthorizationStore.continueWith(phone: String, agreed: Boolean) {
        accept(Action.OnPhoneNumberChanged(phone))
        accept(Action.OnCheckboxChanged(agreed))
        accept(Action.OnLoginClicked)
    }

    @Test
    fun aKnownPhoneGoesOnToTheSmsCode() {
        store(isOnSite = true).continueWith("79001234567", agreed = true)

        assertEquals(listOf("79001234567"), checkedPhones)
        // Exactly one check of the entered phone, then the SMS-code screen with that phone and a
        // null second argument.
        assertEquals(listOf<Effect>(Effect.ShowMelveNexScreen("79001234567", null)), labels)
    }

    @Test
    fun anUnknownPhoneIsOfferedTheRegistration() {
        store(isOnSite = false).continueWith("79001234567", agreed = true)

        // An unknown phone leads to OpenAgreement instead of the SMS-code screen.
        assertEquals(listOf<Effect>(Effect.OpenAgreement), labels)
    }

    @Test
    fun aShortPhoneOrAMissingAgreementShowsTheErrorsAndAsksNothing() {
        val store = store(isOnSite = true)
        // "7900" is too short and the agreement is unchecked, so both errors show.
        store.continueWith("7900", agreed = false)

        assertTrue(store.state.phoneNumberErrorIsVisible)
        assertTrue(store.state.agreementErrorIsVisible)
        // Failed validation stops the store from asking the server at all.
        assertEquals(emptyList<String>(), checkedPhones)

        // Valid input alone clears both flags; login is not clicked again.
        store.accept(Action.OnPhoneNumberChanged("79001234567"))
        store.accept(Action.OnCheckboxChanged(true))
        assertEquals(false, store.state.phoneNumberErrorIsVisible)
        assertEquals(false, store.state.agreementErrorIsVisible)
    }
}
