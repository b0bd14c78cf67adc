/*
 * Builds the full cart store over a real cart interactor and real use cases, faking only the
 * services at its edges. Every faked call that matters appends a line to calls, so the test can
 * check both which calls happen and their order. The user is logged out and the cart and city
 * flows emit nothing, so the store starts with the unauthorized banner. The test then enters a
 * promo code, asks to clear the cart and confirms. It checks the server and local clears and the
 * effects that finish the screen.
 */
package app.cart.executors

import app.address3.GetAddressUseCase
import app.address3.GetAddressesUseCaseDelegate
import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityStore
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.CartStoreProvider
import app.cart.interactor.CartInteractor
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.restaurants.GetRestaurantDetailsUseCase
import app.shop.CartLocationUseCase
import app.shop.GetShopByIdUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import basket.CartBannerState
import basket.PromoCodeState
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.GetCartPromoUseCase
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.ReadFlagUseCase
import cart.SavePromoUseCase
import cart.StoreFlagUseCase
import kotlinx.coroutines.Dispatchers.Unconfined
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.cart.store.CartStore.Action
import ru.caldefen.domain.feature.cart.store.CartStore.Effect
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class CartStoreTest {

    private val calls = mutableListOf<String>()

    @Test
    fun aPromoCodeIsSavedAndClearingTheCartAsksFirstThenEmptiesItEverywhere() {
        // Empty flows keep cart observation from ever emitting, so no cart data changes the state
        // during the test.
        val cartService = fake<CartService>(
            "observeCart" to { emptyFlow<Nothing>() },
            "applyPromoCode" to { calls += "promo ${it[0]}"; Unit },
            "refreshCart" to { calls += "local cleared"; Unit },
        )
        val remote = fake<CartRepository>("clearCart" to { calls += "server cleared for ${it[0]}"; Unit })
        // A logged-out user, both as a flow and as a direct check.
        val user = fake<UserPreferences>("observeAuthorized" to { flowOf(false) }, "isAuthorized" to { false })
        val city = fake<CityStore>("observeCityChanges" to { emptyFlow<Nothing>() })
        val interactor = CartInteractor(
            remote, cartService, PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
            CartLocationUseCase(city, Unconfined), fake(), StoreFlagUseCase(user), Unconfined,
        )
        val store = CartStoreProvider.provideCartStore(
            CartStoreFactory(
                DefaultStoreFactory, MapStateKeeper(),
                CartExecutorsFactory(
                    interactor,
                    GetAddressUseCase(GetAddressesUseCaseDelegate(fake(), fake(), fake()), Unconfined),
                    GetRestaurantDetailsUseCase(fake(), Unconfined),
                    ClearCachedCartUseCase(interactor, Unconfined),
                    ClearCartUseCase(interactor, Unconfined),
                    GetCartPromoUseCase(cartService, PromocodeChecker(), Unconfined),
                    HasSavedCityUseCase(city),
                    CityDetailsValidator(),
                    GetChosenCityUseCase(city),
                    ObserveSavedCityUseCase(city, Unconfined),
                    GetShopByIdUseCase(fake(), Unconfined),
                    IsLoggedInUseCase(user),
                    ObserveAuthorizationUseCase(user, Unconfined),
                    SavePromoUseCase(cartService, Unconfined),
                    ObserveCartUseCase(cartService, Unconfined),
                    ReadFlagUseCase(user),
                    MeasureFormatter(RuntimeEnvironment.getApplication()),
                    fake(),
                    InlineDispatchers,
                    Unconfined,
                ),
            )
        )
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        assertEquals(CartBannerState.UNAUTHORIZED, store.state.warningState)

        // After these two actions the promo is kept as SPRING with state NOT_ENTERED, and
        // applyPromoCode has been called with it once.
        store.accept(Action.OnPromoChanged("SPRING"))
        store.accept(Action.ActionBarBinding)
        assertEquals("SPRING" to PromoCodeState.NOT_ENTERED, store.state.promo to store.state.promoState)

        // Clicking clear only shows the alert; the assertion below shows that no clear call has
        // been made yet.
        store.accept(Action.OnClearCartClicked)
        assertEquals(listOf("promo SPRING"), calls)
        // Refresh then performs the clear: first the server, whose first argument is null, then
        // the local cart.
        store.accept(Action.Refresh)

        assertEquals(listOf("promo SPRING", "server cleared for null", "local cleared"), calls)
        // The alert from the click comes first, then Finish once both clears are done.
        assertEquals(listOf(Effect.ShowAlert, Effect.Finish), effects)
        // Afterwards the banner reads EMPTY and loading is over.
        assertEquals(CartBannerState.EMPTY to false, store.state.warningState to store.state.isLoading)
    }
}
