/*
 * Exercises the filters store against a hand-written ProductRepository that checks the shop and
 * section, records the filters of each request and answers with a product count. Opening loads the
 * sections and a count; each change of choice, whether from an intent or from the selection
 * notifier, sends a new count request. Apply hands the section key and the chosen sections to the
 * FilterSectionNotifier listeners and closes, while Reset hands them null and recounts. All
 * coroutines run Unconfined, so results are in the state when accept returns.
 */
package app.filters2

import app.api2.CityStore
import app.api2.ProductRepository
import app.auth.IsLoggedInUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.usecase.GetProductsBySectionUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import gk.FilterSectionNotifier
import gk.FilterSectionSelectionNotifier
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.domain.feature.filters.store.FiltersStore
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.FilterValue
import ru.caldefen.domain.model.product.Products
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class FiltersStoreTest {

    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * By default any call fails the test with its method name, so a dependency the flow should not
     * touch is caught at once; answers depend only on the method name.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { throw AssertionError("unexpected call $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Only getCurrentCity is allowed, and its default shop 501 is the shop id that the catalog
     * asserts on.
     */
    private val cityStore = proxy<CityStore> {
        if (it == "getCurrentCity") CityDetails(id = "77", defaultShopId = "501") else throw AssertionError("unexpected call $it")
    }
    /**
     * Reports a logged-out user and returns null for any other call.
     */
    private val prefs = proxy<UserPreferences> { if (it == "isAuthorized") false else null }

    private val brand = FilterSection("brand", "Brand", listOf(FilterValue("a", "Alpha"), FilterValue("b", "Beta")))
    private val fat = FilterSection("fat", "Fat", listOf(FilterValue("low", "Low")))

    /**
     * The filters each request carried. The answer gives the sections back as sent (the plain ones
     * when none are sent) and counts one product per checked value, or 12 with none checked.
     */
    private val requests = mutableListOf<List<FilterSection>?>()
    /**
     * Delegates everything except getProductsBySection to a failing proxy, so only that call is
     * allowed on the catalog.
     */
    private val catalog = object : ProductRepository by proxy<ProductRepository>() {
        override suspend fun getProductsBySection(
            shopId: String, deliveryType: String?, sectionId: String?, brandId: String?,
            page: Int?, sort: String?, filters: List<FilterSection>?,
        ): Products {
            // The shop comes from the city's default shop and the section from the args; any other
            // pair throws inside the store's request.
            assertEquals("501" to "milk", shopId to sectionId)
            requests += filters
            val checked = filters.orEmpty().sumOf { section -> section.filterValues.count { it.checked } }
            // Worked counts: Alpha checked alone gives 1, Alpha and Low give 1 + 1 = 2, and no
            // checks give 12; an empty or null list is answered with brand and fat, which is how
            // the first load gets its sections.
            return Products(filterSections = filters?.takeIf { it.isNotEmpty() } ?: listOf(brand, fat), paging = Paging(itemsCount = if (checked == 0) 12 else checked))
        }
    }

    /**
     * Each Apply or Reset as the list receives it: the section key with the chosen sections, or
     * null on reset.
     */
    private val applied = mutableListOf<Pair<String?, List<FilterSection>?>>()
    private val catalogController = FilterSectionNotifier().apply {
        addListener(object : FilterSectionNotifier.Listener {
            override fun onFilterSectionsChanged(key: String?, sections: List<FilterSection>?) {
                applied += key to sections
            }
        })
    }
    /**
     * Passed to the store through the executors factory, so notifications sent on it reach the
     * open store.
     */
    private val selection = FilterSectionSelectionNotifier()
    private val effects = mutableListOf<FiltersStore.Effect>()
    /**
     * Set by open and disposed of after each test, so each test calls open exactly once.
     */
    private lateinit var store: FiltersStore

    private fun open(args: FiltersArgs): FiltersStore {
        val shopData = CartLocationUseCase(cityStore, Dispatchers.Unconfined)
        // CartInteractor gets two failing proxies and one that returns null, so the filters flow
        // must not use those parts of the cart.
        val executors = FiltersExecutorsFactory(
            GetProductsBySectionUseCase(catalog, Dispatchers.Unconfined),
            CartInteractor(
                proxy(), proxy(), PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
                shopData, proxy { null }, StoreFlagUseCase(prefs), Dispatchers.Unconfined,
            ),
            shopData,
            IsLoggedInUseCase(prefs),
            selection,
            catalogController,
            Inline,
        )
        store = FiltersStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors, args).createStore()
        // Collects effects so that a test can check the last one, such as Close after Apply.
        store.subscribeToEvents(subscribe { effects += this })
        return store
    }

    @After
    fun tearDown() {
        store.dispose()
    }

    @Test
    fun openingFiltersLoadsTheSectionsChoicesAndItsProductCount() {
        val store = open(FiltersArgs(sectionId = "milk"))

        // The first load sends an empty list, not null, and the answer supplies the plain sections
        // with the 12-product count.
        assertEquals(listOf<List<FilterSection>?>(emptyList()), requests)
        assertEquals(listOf(brand, fat), store.state.filterSections)
        assertEquals(12, store.state.amountProducts)
        assertFalse(store.state.isLoading)
    }

    @Test
    fun aChoiceMadeHereOrOnTheAllValuesScreenRecountsAndApplyHandsTheChoiceToTheList() {
        val store = open(FiltersArgs(sectionId = "milk"))
        val alpha = brand.copy(filterValues = listOf(FilterValue("a", "Alpha", checked = true), FilterValue("b", "Beta")))
        val lowFat = fat.copy(filterValues = listOf(FilterValue("low", "Low", checked = true)))

        store.accept(FiltersStore.Intent.OnFilterChanged(alpha))
        // The all-values screen reports its choice through the selection notifier.
        selection.notifyListeners(lowFat)

        // requests[1] is the count after the intent alone; the last request carries both choices,
        // counted as 1 + 1 = 2.
        assertEquals(listOf(alpha, fat), requests[1])
        assertEquals(listOf(alpha, lowFat), requests.last())
        assertEquals(2, store.state.amountProducts)

        store.accept(FiltersStore.Intent.Apply)
        // Apply reports the chosen sections under the section id from the args, then emits Close.
        assertEquals(listOf<Pair<String?, List<FilterSection>?>>("milk" to listOf(alpha, lowFat)), applied)
        assertEquals(FiltersStore.Effect.Close, effects.last())
    }

    @Test
    fun resetClearsTheChoiceTellsTheListAndRecounts() {
        // Opening with a brand filter from the list, Reset sends null to the list listener and an
        // empty list to the count request, which brings the count back to 12.
        val store = open(FiltersArgs(sectionId = "milk", filters = listOf(brand)))

        store.accept(FiltersStore.Intent.Reset)

        assertEquals(listOf<Pair<String?, List<FilterSection>?>>("milk" to null), applied)
        assertEquals(emptyList<FilterSection>(), requests.last())
        assertEquals(12, store.state.amountProducts)
    }
}
