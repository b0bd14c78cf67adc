package app.start

import android.Manifest
import android.view.View
import android.webkit.WebView
import com.google.android.exoplayer2.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.caldefen.R
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment
import ru.caldefen.presentation.screen.search.SearchFragment
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment

/** The catalog, product and purchase list jobs, run from the started app as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CatalogListsTest : CatalogListsDriving() {

    private fun catalog(): MainActivity {
        val screen = startWithCity()
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        return screen
    }

    private fun open(screen: MainActivity, row: String, until: String) {
        clickText(screen, row)
        settleUntil { until in texts(screen) }
        assertTrue(texts(screen).toString(), until in texts(screen))
    }

    @Test
    fun theCatalogListsTheBackendsSectionsAndASectionItsProducts() {
        val screen = catalog()
        assertTrue(texts(screen).containsAll(listOf("Dairy and eggs", "Fruit and vegetables", "Bakery", "Drinks")))
        open(screen, "Bakery", "Croissant")
    }

    @Test
    fun aSubsectionOpensItsSubcatalogue() {
        val screen = catalog()
        open(screen, "Cheese", "Hard cheese")
        assertTrue("Soft cheese" in texts(screen))
        open(screen, "Hard cheese", "Gouda cheese")
    }

    @Test
    fun theProductListSortsBothWaysAndFilters() {
        val screen = catalog()
        open(screen, "Fruit and vegetables", "Apples Golden")
        clickText(screen, "Popular first")
        settleUntil { "Cheaper first" in texts(screen) }
        clickText(screen, "Cheaper first")
        settle(2000)
        assertEquals(listOf("Bananas", "Apples Golden"), listed(screen))
        clickText(screen, "Cheaper first")
        settleUntil { "More expensive first" in texts(screen) }
        clickText(screen, "More expensive first")
        settle(2000)
        assertEquals(listOf("Apples Golden", "Bananas"), listed(screen))
        screen.findViewById<View>(R.id.ivFilters)!!.performClick()
        settleUntil { "With a discount" in texts(screen) }
        clickText(screen, "With a discount")
        settle(1000)
        screen.findViewById<View>(R.id.btnApplyFilters)!!.performClick()
        settle(3000)
        assertEquals(listOf("Bananas"), listed(screen))
    }

    /** The product names of the list top to bottom, as a user reads them scrolling down. */
    private fun listed(screen: MainActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableProducts)!!
        val seen = linkedSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle(200)
            seen += texts(screen).filter { it in setOf("Apples Golden", "Bananas") }
        }
        return seen.toList()
    }

    @Test
    fun searchFindsProductsAndSaysWhenNothingIsFound() {
        val screen = catalog()
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        settleUntil { fragments(screen.supportFragmentManager).any { it is SearchFragment && it.isVisible } }
        search(screen, "kefir")
        assertTrue(texts(screen).toString(), "Kefir 2.5%, 930 ml" in texts(screen))
        assertTrue("Milk 3.2%, 1 l" !in texts(screen))
        search(screen, "xyzzy")
        assertTrue(texts(screen).toString(), "Kefir 2.5%, 930 ml" !in texts(screen))
    }

    @Test
    fun theProductCardShowsTheProductsDetails() {
        val screen = catalog()
        open(screen, "Bakery", "Croissant")
        open(screen, "Croissant", "Butter croissant.")
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = catalog()
        screen.findViewById<View>(R.id.btnScan)!!.performClick()
        scanned(screen, "4600000000011")
        settleUntil { "Pasteurised cow's milk." in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen))
    }

    @Test
    fun favoritesAreAddedFromSearchAndRemovedOnTheFavoritesScreen() {
        val screen = signIn(startWithCity())
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        settle(2000)
        search(screen, "milk")
        rowView(screen, "Milk 3.2%, 1 l", R.id.ivFavorite).performClick()
        settle(2000)
        search(screen, "kefir")
        rowView(screen, "Kefir 2.5%, 930 ml", R.id.ivFavorite).performClick()
        settle(2000)
        assertEquals(setOf("1001", "1002"), favorites())
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miFavorites)!!.performClick()
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen))
        rowView(screen, "Kefir 2.5%, 930 ml", R.id.ivFavorite).performClick()
        settleUntil { "Kefir 2.5%, 930 ml" !in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen) && "Kefir 2.5%, 930 ml" !in texts(screen))
        assertEquals(setOf("1001"), favorites())
    }

    @Test
    fun theHomeBlocksLinkOpensTheOffersPage() {
        val screen = startWithCity()
        scrollTo(screen, "Offers of the week")
        generateSequence(shown(screen, "Offers of the week")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.btnDalriTraMore) }.performClick()
        settleUntil { fragments(screen.supportFragmentManager).any { it is ValteTixFragment && it.isVisible } }
        val web = fragments(screen.supportFragmentManager).first { it is ValteTixFragment }.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals(backend.url + "/offers/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theCardsVideoOpensThePlayer() {
        val screen = catalog()
        open(screen, "Dairy and eggs", "Milk 3.2%, 1 l")
        open(screen, "Milk 3.2%, 1 l", "Pasteurised cow's milk.")
        screen.findViewById<View>(R.id.mcvVideo)!!.performClick()
        settleUntil { fragments(screen.supportFragmentManager).any { it is VideoPlayerFragment && it.isVisible } }
        val player = screen.findViewById<PlayerView>(R.id.pvVideoPlayer)!!.player!!
        assertEquals(backend.url + "/video/milk-farm.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aListIsCreatedAndFilledFromProductCards() {
        val screen = signIn(startWithCity())
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miMyLists)!!.performClick()
        settleUntil { "Create a list" in texts(screen) }
        open(screen, "Create a list", "Create list")
        screen.findViewById<View>(R.id.btnNewPurchasesList)!!.performClick()
        settle(1000)
        assertTrue(texts(screen).toString(), "Enter a name for the list" in texts(screen))
        screen.findViewById<EditText>(R.id.etNewPurchaseList)!!.setText("Weekend")
        screen.findViewById<View>(R.id.btnNewPurchasesList)!!.performClick()
        settleUntil { "The list is empty" in texts(screen) }
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        open(screen, "Dairy and eggs", "Milk 3.2%, 1 l")
        for ((name, text) in listOf("Milk 3.2%, 1 l" to "Pasteurised cow's milk.", "Kefir 2.5%, 930 ml" to "Fermented milk drink.")) {
            scrollTo(screen, name)
            open(screen, name, text)
            screen.findViewById<View>(R.id.ivAddToPurchaseList)!!.performClick()
            settleUntil { "Add to a purchase list" in texts(screen) }
            clickText(screen, "Weekend")
            settle(2000)
            fragments(screen.supportFragmentManager).last { it is SpecificProductFragment && it.isVisible }.requireView().findViewById<View>(R.id.ivBack)!!.performClick()
            settleUntil { "Popular first" in texts(screen) }
        }
        val list = backend.state.lists.values.single { it.name == "Weekend" }
        assertEquals(setOf("100101", "100102"), list.products.keys)
        tab(screen, R.id.profile)
        settleUntil { "To buy" in texts(screen) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Weekend", "Milk 3.2%, 1 l", "2 products")))
    }

    private fun rowOf(screen: MainActivity, name: String): View =
        generateSequence(checkNotNull(shown(screen, name)) { "No '$name' on ${texts(screen)}" }) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The code the camera reads reaches the scan session's analyzer callback, as ML Kit hands it on. */
    private fun scanned(screen: MainActivity, code: String) {
        fun <T> call(o: Any, name: String): T? = runCatching {
            @Suppress("UNCHECKED_CAST")
            o.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(o) as T
        }.getOrNull()
        var session: Any? = null
        settleUntil {
            session = fragments(screen.supportFragmentManager).firstOrNull { it is ScanProductFragment }?.let { call(it, "getScanSession") }
            session != null
        }
        val analyzer = call<Any>(checkNotNull(session) { "No scanner on ${texts(screen)}" }, "getAnalyzer")!!
        @Suppress("UNCHECKED_CAST")
        (analyzer.javaClass.getDeclaredField("onBarcodeScanned").apply { isAccessible = true }.get(analyzer) as (String) -> Unit)(code)
    }

    private fun favorites() = backend.state.users.getValue(PHONE).favorites.toSet()

    private fun rowView(screen: MainActivity, name: String, id: Int): View = rowOf(screen, name).findViewById(id)!!

    private fun search(screen: MainActivity, query: String) {
        val search = fragments(screen.supportFragmentManager).first { it is SearchFragment && it.isVisible }
        search.requireView().findViewById<EditText>(R.id.etSearch)!!.setText(query)
        Thread.sleep(600)
        settle(3000)
    }
}
