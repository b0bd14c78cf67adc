/*
 * Builds the login store through LoginStoreProvider, with real use cases over proxied services and
 * map-backed preferences, and signs in with three actions. The auth proxy either records the phone
 * and password or throws the refusal a test has set. The profile and recommendation proxies append
 * to calls, so calls shows the order of the server steps. prefs holds stored values and labels the
 * emitted effects.
 */
package app.login.store

import app.analytics3.AnalyticsTracker
import app.api2.AuthService
import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityService
import app.api2.CityStore
import app.api2.RecommendationRepository
import app.api2.UserProfileService
import app.api2.UserService
import app.auth.FetchAuthTokenUseCaseDelegate
import app.auth.LoginUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetDefaultCityUseCase
import app.error2.FetchToken
import app.evrotor.SetContactEvroTorUseCase
import app.login.di.LoginStoreProvider
import app.result.Result
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.TokenProvider
import app.usecase.common.preferences
import app.usecase2.GetUserUseCase
import app.validation2.PhoneNumberValidator
import basket.CartParams
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginAction
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginEffect
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory

/** Job 2: sign in with the phone and a password. */
@RunWith(RobolectricTestRunner::class)
class LoginStoreTest {

    /**
     * Unconfined dispatchers let each accept() finish its work before the next line runs.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Seeded with a device id and a false cartProductsChanged flag; the token is read back from
     * here after sign-in.
     */
    private val prefs = mutableMapOf<String, Any?>("deviceId" to "device-1", "cartProductsChanged" to false)
    private val calls = mutableListOf<String>()
    /**
     * When set, the next fetchAuthToken throws it; a test can change it between clicks on one
     * store.
     */
    private var refusal: Throwable? = null
    private val labels = mutableListOf<LoginEffect>()

    /**
     * The same reflective proxy builder: each call goes to answer with the method name and its
     * arguments, or an empty array when there are none.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun store(): LoginStore {
        // Only fetchAuthToken is allowed. It returns the token "access", expiring 30 days from
        // now.
        val auth = fake<AuthService> { name, args ->
            check(name == "fetchAuthToken")
            // The refusal is thrown before anything is recorded, so a refused sign-in leaves calls
            // unchanged.
            refusal?.let { throw it }
            calls += "sign in ${args[0]} ${args[1]}"
            FetchToken("access", LocalDateTime.now().plusDays(30))
        }
        val cityStore = fake<CityStore> { _, _ -> null }
        // Every CartRepository call returns params for shop-5. That is the only source of shop-5
        // here, so "contact shop shop-5" shows the cart's shop reaching the recommendation call.
        val cartInteractor = CartInteractor(
            fake<CartRepository> { _, _ -> Result.success(CartParams(cityId = "city-1", shopId = "shop-5")) },
            fake<CartService> { _, _ -> Cart() },
            PromocodeChecker(),
            MeasureFormatter(RuntimeEnvironment.getApplication()),
            CartLocationUseCase(cityStore, Dispatchers.Unconfined),
            fake<AnalyticsTracker> { _, _ -> Unit },
            StoreFlagUseCase(preferences(prefs)),
            Dispatchers.Unconfined,
        )
        return LoginStoreProvider.provideLoginStore(
            LoginStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                LoginExecutorsFactory(
                    GetDefaultCityUseCase(fake<CityService> { name, _ -> error(name) }, Dispatchers.Unconfined),
                    CartLocationUseCase(cityStore, Dispatchers.Unconfined),
                    cartInteractor,
                    LoginUseCase(
                        FetchAuthTokenUseCaseDelegate(preferences(prefs), auth, fake<TokenProvider> { _, _ -> "push-1" }),
                        Dispatchers.Unconfined,
                    ),
                    GetUserUseCase(
                        fake<UserProfileService> { _, _ -> calls += "profile"; User(firstName = "Anna", discountsNew = 0) },
                        fake<UserService> { _, _ -> Unit },
                    ),
                    SetContactEvroTorUseCase(
                        fake<TokenProvider> { _, _ -> "push-1" },
                        fake<RecommendationRepository> { _, args -> calls += "contact shop ${args[1]}"; Unit },
                        Dispatchers.Unconfined,
                    ),
                    PhoneNumberValidator(),
                    Inline,
                ),
                LoginArgs(),
            )
        ).also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    /**
     * Phone, then password, then the click, so the click is checked against both filled fields.
     */
    private fun LoginStore.signIn(phone: String, password: String) {
        accept(LoginAction.OnPhoneNumberChanged(phone))
        accept(LoginAction.OnPasswordChanged(password))
        accept(LoginAction.OnLoginClicked)
    }

    @Test
    fun theTokenIsKeptAndTheUserAndTheCartShopLoadedBeforeTheMainScreen() {
        store().signIn("79001234567", "secret")

        assertEquals("access", prefs["token"])
        // The order is sign-in first, then the profile, then the shop contact.
        assertEquals(listOf("sign in 79001234567 secret", "profile", "contact shop shop-5"), calls)
        assertEquals(listOf<LoginEffect>(LoginEffect.BackToMain(null)), labels)
    }

    @Test
    fun emptyFieldsAreMarkedAndTheForgottenPasswordLinkCarriesThePhone() {
        val store = store()
        // An empty password with a valid phone.
        store.signIn("79001234567", "")

        // Only the password field is marked, and the empty list shows the server was never called.
        assertEquals(false, store.state.phoneNumberErrorIsVisible)
        assertEquals(true, store.state.passwordErrorIsVisible)
        assertEquals(emptyList<String>(), calls)

        store.accept(LoginAction.OnRecoverPasswordClicked)
        // The recovery effect carries the phone already typed, with null as its second argument.
        assertEquals(listOf<LoginEffect>(LoginEffect.NavigateToPasswordRecovery("79001234567", null)), labels)
    }

    @Test
    fun aRefusalWithAReasonShowsItAndOneWithoutOffersTheSupportCall() {
        val store = store()
        refusal = DomainException("Wrong password")
        store.signIn("79001234567", "secret")
        // A DomainException with no message; the second click reuses the fields entered before.
        refusal = DomainException()
        store.accept(LoginAction.OnLoginClicked)

        // The refusal with a message shows that message. The one without a message emits only
        // ResetEffect.
        assertEquals(
            listOf(LoginEffect.ShowMessage("Wrong password"), LoginEffect.ResetEffect),
            labels
        )
        // Loading is cleared after each refusal.
        assertEquals(false, store.state.isLoading)
    }
}
