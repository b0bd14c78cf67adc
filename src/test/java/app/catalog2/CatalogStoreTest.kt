/*
 * Builds the real CatalogStore from CatalogStoreFactory and CatalogExecutorsFactory over
 * reflective proxies and small fakes, then checks its state and the effects it emits. The city
 * store fixes city 77 with shop 501, and the preferences read authorization from a
 * MutableStateFlow. The cart remote always reports city 78 with shop 602. The catalog remote
 * records each (cityId, shopId) request and throws `remoteFailure` when that is set, while the
 * local catalog repository keeps the last saved list in `saved`. Tests set these fields before
 * calling start, because the store has loaded by the time start returns and tests read its state
 * straight away. tearDown disposes the last store that start created.
 */
package app.catalog2

import app.api2.CartRepository
import app.api2.CartService
import app.api2.CatalogSectionRepository
import app.api2.CityStore
import app.api2.ProductRepository
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.result.Result
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.usecase.GetCatalogUseCase
import basket.CartParams
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import productlist.ui.ProductListType
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.feature.catalog.store.CatalogStore
import ru.caldefen.domain.feature.catalog.store.CatalogStore.Effect
import ru.caldefen.domain.model.catalog.CatalogSection
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class CatalogStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor work runs eagerly on the calling thread and its
     * results are visible when start or accept returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * T must be reified to reach T::class.java, and answer is crossinline because it runs inside
     * the handler lambda. A proxy passes null args for no-argument methods, so these are swapped
     * for an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val city = CityDetails(id = "77", name = "Moscow", defaultShopId = "501")
    private val authorized = MutableStateFlow(false)
    /**
     * Every other CityStore call fails with an AssertionError naming the method.
     */
    private val cityStore = proxy<CityStore> { name, _ ->
        when (name) {
            "getCurrentCity" -> city
            "observeCityChanges" -> MutableStateFlow(city)
            else -> throw AssertionError("unexpected call $name")
        }
    }
    /**
     * isAuthorized reads the flow's current value, so setting `authorized` before start decides
     * whether the store sees a signed-in user. Any other method answers null.
     */
    private val prefs = proxy<UserPreferences> { name, _ ->
        when (name) {
            "isAuthorized" -> authorized.value
            "observeAuthorized" -> authorized
            else -> null
        }
    }

    private val requests = mutableListOf<Pair<String, String>>()
    private var remoteFailure: Throwable? = null
    private var saved = listOf(CatalogSection(id = "saved", name = "Saved"))
    /**
     * Delegation to the throwing proxy means only getLanvaTra is usable. Any other
     * ProductRepository call fails the test.
     */
    private val remote = object : ProductRepository by proxy<ProductRepository>({ name, _ -> throw AssertionError("unexpected call $name") }) {
        override suspend fun getLanvaTra(cityId: String, shopId: String): List<CatalogSection> {
            requests += cityId to shopId
            // The request is recorded before the failure is thrown, so a failed load still shows
            // up in `requests`.
            remoteFailure?.let { throw it }
            // Sections come back unsorted. Dairy has sortMain 2, Bakery has 1, and Bread is a
            // child of Bakery with no sortMain given.
            return listOf(
                CatalogSection(id = "2", name = "Dairy", sortMain = 2),
                CatalogSection(id = "1", name = "Bakery", sortMain = 1),
                // A child section that is not shown on the main list is left out.
                CatalogSection(id = "3", parentId = "1", name = "Bread"),
            )
        }
    }
    private val local = object : CatalogSectionRepository by proxy<CatalogSectionRepository>({ name, _ -> throw AssertionError("unexpected call $name") }) {
        // Reads and writes go through `saved`, so a test can seed the offline fallback and later
        // inspect what was stored.
        override suspend fun getLanvaTra() = saved
        override suspend fun saveLanvaTra(lanvaTra: List<CatalogSection>) {
            saved = lanvaTra
        }
    }
    private val cartRemote = object : CartRepository by proxy<CartRepository>({ name, _ -> throw AssertionError("unexpected call $name") }) {
        // The cart always reports city 78 and shop 602, which differ from the saved city's 77 and
        // 501, so the signed-in test can tell which source chose the catalog location.
        override suspend fun getCartWithWarnings(cart: Cart): Result<CartParams> =
            Result.success(CartParams(cityId = "78", shopId = "602"))
    }
    private val cartLocal = object : CartService by proxy<CartService>({ name, _ -> throw AssertionError("unexpected call $name") }) {
        override suspend fun getCart() = Cart()
    }
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    /**
     * Collects effects from every store started in a test, so tests clear it before the actions
     * they check.
     */
    private val effects = mutableListOf<Effect>()
    private var store: CatalogStore? = null

    /**
     * One CartLocationUseCase is shared by the CartInteractor and the executors. The analytics
     * dependency is a proxy that answers null to every call.
     */
    private fun start(args: CatalogArgs = CatalogArgs()): CatalogStore {
        val shopData = CartLocationUseCase(cityStore, Dispatchers.Unconfined)
        val executors = CatalogExecutorsFactory(
            HasSavedCityUseCase(cityStore),
            IsLoggedInUseCase(prefs),
            CartInteractor(
                cartRemote, cartLocal, PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
                shopData, proxy { _, _ -> null }, StoreFlagUseCase(prefs), Dispatchers.Unconfined,
            ),
            shopData,
            GetCatalogUseCase(local, remote, logger, Dispatchers.Unconfined),
            ObserveAuthorizationUseCase(prefs, Dispatchers.Unconfined),
            ObserveSavedCityUseCase(cityStore, Dispatchers.Unconfined),
            Inline,
        )
        // The effect collector is attached after createStore, and `store` is overwritten on each
        // call, so only the last store started is disposed in tearDown.
        return CatalogStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors, args).createStore().also {
            // Inside the subscribe lambda, `this` is the emitted effect.
            it.subscribeToEvents(subscribe { effects += this })
            store = it
        }
    }

    @After
    fun tearDown() {
        store?.dispose()
    }

    @Test
    fun aGuestSeesTheCatalogOfTheSavedCitysShopSortedWithoutHiddenChildren() {
        val store = start()

        // Trace: a guest has no cart location, so the saved city 77 and its default shop 501 are
        // asked. Sorting by sortMain gives Bakery (1) before Dairy (2), and the child Bread is
        // dropped.
        assertEquals("77" to "501", requests.last())
        assertEquals(listOf("1", "2"), store.state.sections.map { it.id })
        // The whole answer is kept for a later offline start; the filter runs on every read.
        assertEquals(listOf("2", "1", "3"), saved.map { it.id })
        assertFalse(store.state.isLoading)
    }

    @Test
    fun aSignedInUsersCatalogFollowsTheCartsCityAndShop() {
        authorized.value = true
        val store = start()

        // With `authorized` true, the request uses the cart's city 78 and shop 602, and both are
        // exposed in state.
        assertEquals("78" to "602", requests.last())
        assertEquals("78", store.state.cartCityId)
        assertEquals("602", store.state.cartShopId)
    }

    @Test
    fun aFailedLoadFallsBackToTheSavedCatalogUnlessTheServerRefusedIt() {
        remoteFailure = RuntimeException("offline")
        // An ordinary exception falls back to the saved list, which holds only "saved".
        val offline = start()
        assertEquals(listOf("saved"), offline.state.sections.map { it.id })
        // Disposed here because the next start overwrites `store`, and tearDown would then never
        // reach this one.
        offline.dispose()

        remoteFailure = DomainException("no catalog")
        val refused = start()
        // A DomainException gets no fallback, so the sections stay empty even though `saved` still
        // holds a list.
        assertEquals(emptyList<CatalogSection>(), refused.state.sections)
        // Coming back to the screen loads again, and the refusal reaches the screen.
        effects.clear()
        // remoteFailure is still the DomainException, so the reload fails the same way and emits
        // it as ProcessError.
        refused.accept(CatalogStore.Event.OnCatalogScreenClosed)
        assertEquals(listOf(remoteFailure), effects.filterIsInstance<Effect.ProcessError>().map { it.error })
        assertFalse(refused.state.isLoading)
    }

    @Test
    fun sectionsOpenASubcatalogOrAListAndAnAgeCheckedSectionAsksFirst() {
        // The ORDER_EDIT flow and orderEditId "o-5" from the args are carried into every
        // navigation effect.
        val store = start(CatalogArgs(flow = ProductListType.ORDER_EDIT, orderEditId = "o-5"))
        effects.clear()

        // A click with a parentId opens a subcatalog (NavigateToTelteRen). A click with a null
        // parentId opens a product list.
        store.accept(CatalogStore.Event.OnCatalogItemClicked(parentId = "1", id = "3", title = "Bread", isAgeCheckNeeded = false))
        store.accept(CatalogStore.Event.OnCatalogItemClicked(parentId = null, id = "2", title = "Dairy", isAgeCheckNeeded = false))
        // The first click on an age-checked section emits only the dialog effect. After approval,
        // a second click navigates directly because ageCheckState is CHECKED.
        store.accept(CatalogStore.Event.OnCatalogItemClicked(parentId = null, id = "9", title = "Wine", isAgeCheckNeeded = true))
        store.accept(CatalogStore.Event.OnCatalogAgeCheckApprove(id = "9", title = "Wine"))
        store.accept(CatalogStore.Event.OnCatalogItemClicked(parentId = null, id = "9", title = "Wine", isAgeCheckNeeded = true))

        assertEquals(
            listOf(
                Effect.NavigateToTelteRen(ProductListType.ORDER_EDIT, "3", "Bread", "o-5"),
                Effect.NavigateToProductList(ProductListType.ORDER_EDIT, "2", "Dairy", "o-5"),
                Effect.ShowAgeCheckedDialog("9", "Wine"),
                // The approval opens the list in the flow and for the order being edited.
                Effect.NavigateToProductList(ProductListType.ORDER_EDIT, "9", "Wine", "o-5"),
                Effect.NavigateToProductList(ProductListType.ORDER_EDIT, "9", "Wine", "o-5"),
            ),
            effects,
        )
        assertEquals(CatalogStore.State.AgeCheckState.CHECKED, store.state.ageCheckState)
    }
}
