/*
 * Drives the catalog, product, favorites, review and purchase-list screens through Robolectric
 * with a paused main looper, using the tap, scroll and wait helpers of CatalogListsDriving. Each
 * test starts the app with a chosen city and, where the screen needs a user, signs the seed user
 * in first. It moves by tapping shown texts, waits with settleUntil for the texts it expects, then
 * asserts on both the visible texts and the backend's in-memory state. Tests seed and read that
 * state directly: lists, carts, user favorites and reviews.
 */
package app.start

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import backend.PurchaseList
import device.camera.DeviceCamera
import org.junit.Before
import java.time.Duration
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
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
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment
import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment
import ru.caldefen.presentation.screen.telteren.TelteRenFragment
import ru.caldefen.presentation.view.FilterButton
import ru.caldefen.presentation.screen.search.SearchFragment
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment

/** The catalog, product and purchase list jobs, run from the started app as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CatalogListsTest : CatalogListsDriving() {

    /** The backend lives for the whole class: each test starts with no lists and no cart of the seed user. */
    @Before
    fun noListsNorCart() {
        // Lists are cleared for every owner, but only the seed user's cart is removed; favorites
        // are not reset here, which is why the favorites test empties them itself at its end.
        backend.state.lists.clear()
        backend.state.carts.remove(PHONE)
    }

    /**
     * The tests that call this rely on the four section names already being on screen before they
     * tap one.
     */
    private fun catalog(): MainActivity {
        val screen = startWithCity()
        tab(screen, R.id.catalog)
        settleUntil { texts(screen).containsAll(listOf("Dairy and eggs", "Fruit and vegetables", "Bakery", "Drinks")) }
        return screen
    }

    /**
     * settleUntil only waits, so the assertion after it turns a timeout into a failure whose
     * message lists the texts on screen.
     */
    private fun open(screen: MainActivity, row: String, until: String) {
        clickText(screen, row)
        settleUntil { until in texts(screen) }
        assertTrue(texts(screen).toString(), until in texts(screen))
    }

    @Test
    fun theCatalogListsTheBackendsSectionsAndASectionItsProducts() {
        val screen = catalog()
        // Repeats catalog()'s wait condition, because that wait alone would not fail the test if
        // the sections never appeared.
        assertTrue(texts(screen).containsAll(listOf("Dairy and eggs", "Fruit and vegetables", "Bakery", "Drinks")))
        open(screen, "Bakery", "Croissant")
    }

    @Test
    fun aSubsectionOpensItsSubcatalogue() {
        val screen = catalog()
        // Cheese is found by clickText across all shown windows, so it may be a subsection row
        // inside a section rather than a top-level section.
        open(screen, "Cheese", "Hard cheese")
        settleUntil { "Soft cheese" in texts(screen) }
        assertTrue("Soft cheese" in texts(screen))
        open(screen, "Hard cheese", "Gouda cheese")
    }

    @Test
    fun theProductListSortsBothWaysAndFilters() {
        val screen = catalog()
        open(screen, "Fruit and vegetables", "Bananas")
        // The sort label opens the sort choices; after a choice, the label carries the chosen
        // order, so the next tap on "Cheaper first" opens the choices again.
        clickText(screen, "Popular first")
        settleUntil { "Cheaper first" in texts(screen) }
        clickText(screen, "Cheaper first")
        // listed() scrolls the whole list on each poll, so this wait takes several settles per
        // try.
        settleUntil { listed(screen) == listOf("Bananas", "Apples Golden") }
        assertEquals(listOf("Bananas", "Apples Golden"), listed(screen))
        clickText(screen, "Cheaper first")
        settleUntil { "More expensive first" in texts(screen) }
        clickText(screen, "More expensive first")
        settleUntil { listed(screen) == listOf("Apples Golden", "Bananas") }
        assertEquals(listOf("Apples Golden", "Bananas"), listed(screen))
        // The filter panel is opened from the list's filter icon, then one chip is chosen and
        // applied.
        screen.findViewById<View>(R.id.ivFilters)!!.performClick()
        settleUntil { "With a discount" in texts(screen) }
        clickText(screen, "With a discount")
        // Gives the chip's choice app time to take effect before Apply is tapped.
        settle(1000)
        screen.findViewById<View>(R.id.btnApplyFilters)!!.performClick()
        // Waits for the product list to be shown again as well as filtered, since listed() reads
        // it with findViewById and would fail while the panel covers it.
        settleUntil { screen.findViewById<View>(R.id.rvAvailableProducts)?.isShown == true && listed(screen) == listOf("Bananas") }
        assertEquals(listOf("Bananas"), listed(screen))
    }

    /** The product names of the list top to bottom, as a user reads them scrolling down. */
    private fun listed(screen: MainActivity): List<String> {
        // The adapter's item count is read once per call, and the list is left scrolled to its
        // last position.
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableProducts)!!
        // A linked set keeps the first-seen order and drops repeats; for example, Bananas seen at
        // positions 0 and 1 and Apples Golden first at 1 gives [Bananas, Apples Golden].
        val seen = linkedSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle(200)
            // Only the two product names are kept, so prices, labels and other rows' texts do not
            // enter the order.
            seen += texts(screen).filter { it in setOf("Apples Golden", "Bananas") }
        }
        return seen.toList()
    }

    @Test
    fun searchFindsProductsAndSaysWhenNothingIsFound() {
        val screen = catalog()
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        // search() looks the fragment up with first{}, which throws if no visible SearchFragment
        // exists yet, so this wait must come before typing.
        settleUntil { fragments(screen.supportFragmentManager).any { it is SearchFragment && it.isVisible } }
        search(screen, "kefir")
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) }
        assertTrue(texts(screen).toString(), "Kefir 2.5%, 930 ml" in texts(screen))
        // Checks that the query narrows the results rather than only adding kefir to what was
        // already shown.
        assertTrue("Milk 3.2%, 1 l" !in texts(screen))
        search(screen, "xyzzy")
        // An unmatched query must clear the earlier results.
        settleUntil { "Kefir 2.5%, 930 ml" !in texts(screen) }
        assertTrue(texts(screen).toString(), "Kefir 2.5%, 930 ml" !in texts(screen))
    }

    @Test
    fun clearingTheSearchWhileItLoadsLeavesTheListEmpty() {
        val screen = catalog()
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        settleUntil { fragments(screen.supportFragmentManager).any { it is SearchFragment && it.isVisible } }
        // The field is taken once and reused, so the second setText empties the same EditText the
        // first one filled.
        val field = fragments(screen.supportFragmentManager).first { it is SearchFragment && it.isVisible }
            .requireView().findViewById<EditText>(R.id.etSearch)!!
        field.setText("kefir")
        // Real time lets work on background threads go on, while idleFor then advances the paused
        // main looper by the same span.
        Thread.sleep(600)
        // The search starts; the field is emptied before its answer comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Emptied before the search's answer is awaited, so a late answer must not refill the
        // list.
        field.setText("")
        // Three seconds of app time let any late answer arrive before the assertion.
        settle(3000)
        assertTrue(texts(screen).toString(), "Kefir 2.5%, 930 ml" !in texts(screen))
    }

    @Test
    fun theProductCardShowsTheProductsDetails() {
        val screen = catalog()
        open(screen, "Bakery", "Croissant")
        // The card opens from the product row; its description text shows that the card itself
        // loaded.
        open(screen, "Croissant", "Butter croissant.")
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        // Granted on the application shadow before the app starts, so the scan screen finds the
        // camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = catalog()
        screen.findViewById<View>(R.id.btnScan)!!.performClick()
        // scanned() polls DeviceCamera.show until it accepts the code, so the code is not lost if
        // the scan screen is not ready yet.
        scanned(screen, "4600000000011")
        // Waits for both the card's description and the product name, so a half-loaded card does
        // not pass.
        settleUntil { "Pasteurised cow's milk." in texts(screen) && "Milk 3.2%, 1 l" in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen))
    }

    @Test
    fun favoritesAreAddedFromSearchAndRemovedOnTheFavoritesScreen() {
        // signIn returns the activity the app opens after sign-in; every later step must use it,
        // not the first screen.
        val screen = signIn(startWithCity())
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        settle(2000)
        search(screen, "milk")
        // rowView needs a shown view carrying the name, so the wait uses shown() rather than
        // texts().
        settleUntil { shown(screen, "Milk 3.2%, 1 l") != null }
        // Taps the heart inside the search row of that product, found by walking up to the row's
        // RecyclerView child.
        rowView(screen, "Milk 3.2%, 1 l", R.id.ivFavorite).performClick()
        settle(2000)
        search(screen, "kefir")
        settleUntil { shown(screen, "Kefir 2.5%, 930 ml") != null }
        rowView(screen, "Kefir 2.5%, 930 ml", R.id.ivFavorite).performClick()
        // Reads the seed user's favorites from the backend, so the wait ends only once both taps
        // reached it.
        settleUntil { favorites() == setOf("1001", "1002") }
        assertEquals(setOf("1001", "1002"), favorites())
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miFavorites)!!.performClick()
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) && "Milk 3.2%, 1 l" in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen))
        // The heart on the favorites screen removes the product from both the screen and the
        // backend.
        rowView(screen, "Kefir 2.5%, 930 ml", R.id.ivFavorite).performClick()
        settleUntil { "Kefir 2.5%, 930 ml" !in texts(screen) && favorites() == setOf("1001") }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen) && "Kefir 2.5%, 930 ml" !in texts(screen))
        assertEquals(setOf("1001"), favorites())
    }

    @Test
    fun aFavoriteTakenBackOnItsCardIsGoneWhenTheFavoritesScreenReturns() {
        val screen = signIn(startWithCity())
        // Seeded straight into the backend after sign-in and before the favorites screen opens, so
        // that screen loads both from the backend.
        backend.state.users.getValue(PHONE).favorites += listOf("1001", "1002")
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miFavorites)!!.performClick()
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) && "Milk 3.2%, 1 l" in texts(screen) }
        // The card's heart takes Kefir back while the favorites screen is stopped under the card.
        open(screen, "Kefir 2.5%, 930 ml", "Fermented milk drink.")
        // Looked up on each call and takes the last visible card, so it finds the card now on top.
        fun card() = fragments(screen.supportFragmentManager).last { it is SpecificProductFragment && it.isVisible }.requireView()
        card().findViewById<View>(R.id.ivFavorite)!!.performClick()
        // The wait is on the backend, so the back tap comes only after the removal was stored.
        settleUntil { favorites() == setOf("1001") }
        card().findViewById<View>(R.id.ivBack)!!.performClick()
        // Kefir must be gone when the favorites screen shows again, although it was stopped while
        // the card changed it.
        settleUntil { "Milk 3.2%, 1 l" in texts(screen) && "Kefir 2.5%, 930 ml" !in texts(screen) }
        assertTrue(texts(screen).toString(), "Milk 3.2%, 1 l" in texts(screen) && "Kefir 2.5%, 930 ml" !in texts(screen))
        // Runs only if every assertion above passed.
        backend.state.users.getValue(PHONE).favorites.clear() // the other favorites test starts with none
    }

    @Test
    fun theHomeBlocksLinkOpensTheOffersPage() {
        val screen = startWithCity()
        // The block may lie below the first screen, so the lists are scrolled until its title
        // shows.
        scrollTo(screen, "Offers of the week")
        // Walks up from the title through its parents to the first one holding the block's More
        // button, so the button of this block is tapped rather than another; firstNotNullOf throws
        // if none holds it.
        generateSequence(shown(screen, "Offers of the week")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.btnDalriTraMore) }.performClick()
        // Returns null until the fragment is visible and its view is built, so the wait below
        // covers each stage.
        fun web() = fragments(screen.supportFragmentManager).firstOrNull { it is ValteTixFragment && it.isVisible }?.view?.findViewById<WebView>(R.id.webView)
        // The offers page address is built from the backend's base URL.
        settleUntil { web()?.let { shadowOf(it).lastLoadedUrl } == backend.url + "/offers/" }
        val web = fragments(screen.supportFragmentManager).first { it is ValteTixFragment }.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals(backend.url + "/offers/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theCardsVideoOpensThePlayer() {
        val screen = catalog()
        open(screen, "Dairy and eggs", "Milk 3.2%, 1 l")
        open(screen, "Milk 3.2%, 1 l", "Pasteurised cow's milk.")
        screen.findViewById<View>(R.id.mcvVideo)!!.performClick()
        // Waits until the player has a media item, which comes after the player is created and
        // attached.
        settleUntil { screen.findViewById<PlayerView>(R.id.pvVideoPlayer)?.player?.currentMediaItem != null }
        val player = screen.findViewById<PlayerView>(R.id.pvVideoPlayer)!!.player!!
        // The video's address must come from the backend's base URL.
        assertEquals(backend.url + "/video/milk-farm.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The phone's Back key leaves the player for the card, and the player's stop lets it go (a player left running
        // would go on into later tests).
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { screen.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Checks every fragment manager at every depth, so a player fragment left in a child
        // manager still fails the wait.
        settleUntil { fragments(screen.supportFragmentManager).none { it is VideoPlayerFragment } && "Pasteurised cow's milk." in texts(screen) }
        assertTrue(texts(screen).toString(), fragments(screen.supportFragmentManager).none { it is VideoPlayerFragment } && "Pasteurised cow's milk." in texts(screen))
    }

    @Test
    fun aListIsCreatedAndFilledFromProductCards() {
        val screen = signIn(startWithCity())
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miMyLists)!!.performClick()
        settleUntil { "Create a list" in texts(screen) }
        // Opening "Create a list" shows the form whose button is then tapped with an empty name.
        open(screen, "Create a list", "Create list")
        // A tap with no name must show the prompt rather than create a list.
        screen.findViewById<View>(R.id.btnNewPurchasesList)!!.performClick()
        settleUntil { "Enter a name for the list" in texts(screen) }
        assertTrue(texts(screen).toString(), "Enter a name for the list" in texts(screen))
        screen.findViewById<EditText>(R.id.etNewPurchaseList)!!.setText("Weekend")
        screen.findViewById<View>(R.id.btnNewPurchasesList)!!.performClick()
        // After a named tap, the new list opens and shows it has no products.
        settleUntil { "The list is empty" in texts(screen) }
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        open(screen, "Dairy and eggs", "Milk 3.2%, 1 l")
        // Each pair is a product name and a text from its card that shows the card has loaded.
        for ((name, text) in listOf("Milk 3.2%, 1 l" to "Pasteurised cow's milk.", "Kefir 2.5%, 930 ml" to "Fermented milk drink.")) {
            // Kefir may lie below the first rows, so the list is scrolled until its name shows.
            scrollTo(screen, name)
            open(screen, name, text)
            screen.findViewById<View>(R.id.ivAddToPurchaseList)!!.performClick()
            settleUntil { "Add to a purchase list" in texts(screen) }
            // Picks the new list by its name in the add-to-list sheet.
            clickText(screen, "Weekend")
            settle(2000)
            // Uses the back arrow of the topmost visible card; the next wait on the sort label
            // shows the product list is back.
            fragments(screen.supportFragmentManager).last { it is SpecificProductFragment && it.isVisible }.requireView().findViewById<View>(R.id.ivBack)!!.performClick()
            settleUntil { "Popular first" in texts(screen) }
        }
        // single() throws unless exactly one list has this name; the @Before clear makes the new
        // one the only one.
        val list = backend.state.lists.values.single { it.name == "Weekend" }
        // The list object is the backend's own, so its keys change as the app's requests are
        // handled.
        settleUntil { list.products.keys == setOf("100101", "100102") }
        assertEquals(setOf("100101", "100102"), list.products.keys)
        tab(screen, R.id.profile)
        // The profile tab shows the list's name, first product and count once both products are
        // stored.
        settleUntil { texts(screen).containsAll(listOf("To buy", "Weekend", "Milk 3.2%, 1 l", "2 products")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Weekend", "Milk 3.2%, 1 l", "2 products")))
    }

    /** A list the seed user made before, with these products (article to pieces). */
    private fun madeList(name: String, vararg products: Pair<String, Double>): PurchaseList {
        // The id comes from the backend's counter, and the owner is the seed user, so My lists
        // shows it.
        val list = PurchaseList(backend.state.nextListId(), PHONE, name)
        // Each product gets its quantity and the "pcs" measure.
        products.forEach { (article, quantity) -> list.products[article] = quantity; list.measures[article] = "pcs" }
        backend.state.lists[list.id] = list
        return list
    }

    /** The seed user's lists, from Profile, My lists. */
    private fun myLists(visitCart: Boolean = false): MainActivity {
        // A list named Weekend must already exist, since this waits for that name before
        // returning.
        val screen = signIn(startWithCity())
        // The settle inside also runs only when the cart tab is visited.
        if (visitCart) tab(screen, R.id.cart).also { settle(3000) }
        tab(screen, R.id.profile)
        settle(2000)
        screen.findViewById<View>(R.id.miMyLists)!!.performClick()
        settleUntil { "Weekend" in texts(screen) }
        return screen
    }

    /** The list "Weekend" (milk 2, kefir 1) opened from My lists. */
    private fun openedList(visitCart: Boolean = false): Pair<MainActivity, PurchaseList> {
        // Made before sign-in, so My lists loads it on first display.
        val list = madeList("Weekend", "100101" to 2.0, "100102" to 1.0)
        val screen = myLists(visitCart)
        open(screen, "Weekend", "Milk 3.2%, 1 l")
        // The backend list is returned so tests can check the app's changes on the same object.
        return screen to list
    }

    @Test
    fun myListsOpenAListGoBackAndDeleteAnother() {
        madeList("Weekend", "100101" to 2.0)
        // Party holds two products and Weekend one, which gives the two counts checked below.
        madeList("Party", "100102" to 1.0, "300102" to 3.0)
        val screen = myLists()
        settleUntil { texts(screen).containsAll(listOf("Weekend", "1 product", "Party", "2 products")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Weekend", "1 product", "Party", "2 products")))
        open(screen, "Weekend", "Milk 3.2%, 1 l")
        // Goes back with the list screen's own arrow, not the system Back.
        fragments(screen.supportFragmentManager).first { it is PurchasesListDetailsFragment }.requireView().findViewById<View>(R.id.ivBack)!!.performClick()
        settleUntil { "Party" in texts(screen) }
        // A right-to-left swipe across the row opens the delete prompt.
        swipe(rowOf(screen, "Party"), 600f, 100f)
        settleUntil { "Delete this list?" in texts(screen) }
        clickText(screen, "Delete")
        // Waits for the screen and the backend both, so neither alone ends the wait.
        settleUntil { "Party" !in texts(screen) && backend.state.lists.values.map { it.name } == listOf("Weekend") }
        assertEquals(listOf("Weekend"), backend.state.lists.values.map { it.name })
        assertTrue(texts(screen).toString(), "Weekend" in texts(screen) && "Party" !in texts(screen))
    }

    @Test
    fun aListsRowsChangeQuantityMoveBetweenSectionsAreDeletedGoToTheCartAndTheListIsShared() {
        // With a city, shop and pickup already chosen, Buy later goes straight to the cart;
        // compare the last list test, where no method is set and the app asks for one.
        backend.state.cartOf(PHONE).apply { cityId = "1"; shopId = "101"; delivery = "pickup" }  // pickup chosen before
        val (screen, list) = openedList(visitCart = true)
        // Texts expected in the milk row and the list footer once the list has loaded.
        val rowAndFooter = listOf("179", "80", "2", "2 products", "259", "30")
        settleUntil { texts(screen).containsAll(rowAndFooter) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(rowAndFooter))
        // The header's icon shares the list, which starts a chooser activity.
        screen.findViewById<View>(R.id.ivFunctionalIcon)!!.performClick()
        var shared: Intent? = null
        // Drains the queue of started activities until a chooser is found; any other started
        // activity is dropped.
        settleUntil { generateSequence { shadowOf(screen.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { shared = it } != null }
        // The chooser wraps the share intent in EXTRA_INTENT, and its text is the list's backend
        // address.
        assertEquals("${backend.url}/lists/${list.id}", shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // One tap raises milk from 2 to 3.
        rowOf(screen, "Milk 3.2%, 1 l").findViewById<View>(R.id.ivIncrease)!!.performClick()
        // Real time for work on background threads before app time is moved on.
        Thread.sleep(800)
        settleUntil { list.products["100101"] == 3.0 }
        // Left-to-right, the opposite of the delete swipe, marks the row bought.
        swipe(rowOf(screen, "Milk 3.2%, 1 l"), 100f, 600f)
        settleUntil { "100101" in list.bought }
        val rows = fragments(screen.supportFragmentManager).first { it is PurchasesListDetailsFragment }.requireView().findViewById<RecyclerView>(R.id.rvProducts)!!
        // Scrolls until the header row titled Bought is found, then taps its choose-all button.
        scrollToRow(rows, R.id.tvFirstTitle, "Bought").findViewById<View>(R.id.btnChooseAll)!!.performClick()
        settleUntil { "Move to buy" in texts(screen) }
        // Returns the chosen rows to the to-buy section, which empties the bought set.
        clickText(screen, "Move to buy")
        settleUntil { list.bought.isEmpty() }
        scrollTo(screen, "Kefir 2.5%, 930 ml")
        // Right-to-left on a product row asks whether to delete it.
        swipe(rowOf(screen, "Kefir 2.5%, 930 ml"), 600f, 100f)
        settleUntil { "Delete this product from the list?" in texts(screen) }
        clickText(screen, "Delete")
        settleUntil { "100102" !in list.products }
        // After the delete, only milk remains, with the raised quantity.
        assertEquals(mapOf("100101" to 3.0), list.products)
        settleUntil { shown(screen, "Milk 3.2%, 1 l") != null }
        // The Buy button listens to touches, so a touch at its centre is dispatched instead of
        // performClick.
        touch(rowOf(screen, "Milk 3.2%, 1 l").findViewById(R.id.btnBuy)!!)
        // The cart keeps its line under its own key, with the list's quantity of 3.
        settleUntil { backend.state.carts[PHONE]?.lines?.get("1001")?.quantity == 3.0 }
        assertEquals(3.0, backend.state.carts[PHONE]!!.lines.getValue("1001").quantity, 0.0)
    }

    @Test
    fun theCardsReviewsAreReadAndOneIsWrittenAndEdited() {
        val screen = signIn(startWithCity())
        tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        open(screen, "Dairy and eggs", "Milk 3.2%, 1 l")
        open(screen, "Milk 3.2%, 1 l", "Pasteurised cow's milk.")
        // Opens the reviews screen from the card's reviews link.
        screen.findViewById<View>(R.id.tvReviewsMore)!!.performClick()
        settleUntil { texts(screen).containsAll(listOf("4,5", "2 reviews", "Anna", "02 May 2024", "Fresh and tasty.", "Ivan", "Good milk, a bit pricey.", "Add a review")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("4,5", "2 reviews", "Anna", "02 May 2024", "Fresh and tasty.", "Ivan", "Add a review")))
        // The seeded reviews have no answers, so no Hide the answer control must show.
        assertTrue("A review without an answer offers none", "Hide the answer" !in texts(screen))
        // review() returns whether Send was on before a star was set; a review needs a rating, so
        // it must be false.
        assertTrue("A review needs a rating", !review(screen, "Add a review", 4, "Creamy, as I like it."))
        // After sending, the count grows from 2 to 3 and the button turns to Edit review.
        settleUntil { texts(screen).containsAll(listOf("3 reviews", "Creamy, as I like it.", "Edit review")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("3 reviews", "Creamy, as I like it.", "Edit review")))
        review(screen, "Edit review", 2, "Too sour this time.")
        settleUntil { "Too sour this time." in texts(screen) && "Creamy, as I like it." !in texts(screen) }
        assertTrue(texts(screen).toString(), "Too sour this time." in texts(screen) && "Creamy, as I like it." !in texts(screen))
        // Keeps this product's reviews by any author other than the two seeded ones; exactly one
        // pair must remain, so the edit replaced the first review instead of adding one.
        assertEquals(listOf(2 to "Too sour this time."), backend.state.reviews.filter { it.article == "100101" && it.user !in setOf("Anna", "Ivan") }.map { it.rating to it.comment })
    }

    /** Taps [button], then in the rating sheet the [stars]-th star, types [comment] and sends it; true if Send was on before a star. */
    private fun review(screen: MainActivity, button: String, stars: Int, comment: String): Boolean {
        clickText(screen, button)
        // Waits until the sheet's dialog is showing, not only added, before its views are read.
        settleUntil { fragments(screen.supportFragmentManager).any { it is ObriRixDialogFragment && it.dialog?.isShowing == true } }
        settle(500)
        // The last sheet fragment is taken, so an earlier sheet still listed does not get the
        // taps.
        val sheet = fragments(screen.supportFragmentManager).filterIsInstance<ObriRixDialogFragment>().last().dialog!!.window!!.decorView
        val sendBeforeStar = sheet.findViewById<View>(R.id.btnRateOrder)!!.isEnabled
        val bar = sheet.findViewById<ViewGroup>(R.id.vRatingBar)!!
        // The tap is sent to the bar at the star's centre x, so the bar's touch handling picks the
        // star; stars is 1-based, so 4 taps child 3.
        bar.getChildAt(stars - 1).let { tap(bar, (it.left + it.right) / 2f) }
        settle(500)
        sheet.findViewById<EditText>(R.id.etComment)!!.setText(comment)
        settle(500)
        sheet.findViewById<View>(R.id.btnRateOrder)!!.performClick()
        // Waits until no sheet fragment is left in any manager; the settle after it lets the
        // screen reload.
        settleUntil { fragments(screen.supportFragmentManager).none { it is ObriRixDialogFragment } }
        settle(1000)
        return sendBeforeStar
    }

    @Test
    fun aListSharedByLinkOpensItsDialogAndIsSaved() {
        // Owned by another number, so the app's saved copy can be told apart by its owner.
        val shared = PurchaseList(backend.state.nextListId(), "79990000002", "Picnic")
        listOf("100101" to 1.0, "300102" to 2.0).forEach { (article, quantity) -> shared.products[article] = quantity; shared.measures[article] = "pcs" }
        backend.state.lists[shared.id] = shared
        // The returned screen is not used; signing in only leaves the seed user signed in for the
        // relaunch.
        signIn(startWithCity())
        // Relaunches with a view intent carrying the list's link, as opening a shared link does.
        val screen = AppStart.launch(link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/lists/${shared.id}/"))) as MainActivity
        settleUntil { texts(screen).containsAll(listOf("Save list", "Shared purchase list", "Picnic")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Shared purchase list", "Picnic")))
        clickText(screen, "Save list")
        // Save creates a list owned by the seed user in the backend.
        settleUntil { backend.state.lists.values.any { it.owner == PHONE } }
        val copy = backend.state.lists.values.single { it.owner == PHONE }
        // The copy must have the same name and the same products map as the shared list.
        assertEquals("Picnic" to shared.products, copy.name to copy.products)
        // After saving, the screen shows Croissant alongside the saved list's name.
        settleUntil { "Croissant" in texts(screen) && "Picnic" in texts(screen) }
        assertTrue(texts(screen).toString(), "Picnic" in texts(screen))
    }

    /** Holds [code] up to the camera (the camera stand-in) once the scan screen's analyzer waits for one. */
    private fun scanned(screen: MainActivity, code: String) {
        // Polled until show returns true, so the code is offered again on each try.
        settleUntil { DeviceCamera.show(code) }
    }

    /**
     * A snapshot, so later backend changes do not alter what a test compares; getValue throws if
     * the seed user is missing.
     */
    private fun favorites() = backend.state.users.getValue(PHONE).favorites.toSet()

    /**
     * Looks inside the named product's row only; the !! fails if that row has no such view.
     */
    private fun rowView(screen: MainActivity, name: String, id: Int): View = rowOf(screen, name).findViewById(id)!!

    private fun search(screen: MainActivity, query: String) {
        // The search screen must be visible, or first{} throws.
        val search = fragments(screen.supportFragmentManager).first { it is SearchFragment && it.isVisible }
        search.requireView().findViewById<EditText>(R.id.etSearch)!!.setText(query)
        // Real time for work on background threads, then three seconds of app time for the answer.
        Thread.sleep(600)
        settle(3000)
    }

    @Test
    fun aListsProductGoesToTheCartOnceTheMissingMethodIsChosen() {
        // The @Before removed the seed user's cart, so no way of obtaining is chosen yet.
        val (screen, _) = openedList()
        touch(rowOf(screen, "Milk 3.2%, 1 l").findViewById(R.id.btnBuy)!!)
        // Buy must first ask how to obtain the products.
        settleUntil { "Method of obtaining" in texts(screen) && "Pickup" in texts(screen) }
        screen.findViewById<View>(R.id.moPickup)!!.performClick()
        // Pickup opens the shop choice, which offers a list view of the shops.
        settleUntil { "List" in texts(screen) }
        settle(2000)
        G40Steps.clickText(screen, "List")
        settleUntil { "Arbat street, 30" in texts(screen) }
        G40Steps.clickText(screen, "Arbat street, 30")
        settleUntil { "Choose this shop" in texts(screen) }
        G40Steps.clickText(screen, "Choose this shop")
        settleUntil { "12:00-15:00" in texts(screen) }
        G40Steps.clickText(screen, "12:00-15:00")
        settle(500)
        G40Steps.clickText(screen, "Continue")
        // The product reaches the cart only after the shop and time slot are chosen and Continue
        // is tapped.
        settleUntil { backend.state.carts[PHONE]?.lines?.containsKey("1001") == true }
        assertEquals(2.0, backend.state.carts[PHONE]!!.lines.getValue("1001").quantity, 0.0)
        // The cart's shop must be the one chosen during the flow.
        assertEquals("102", backend.state.carts[PHONE]!!.shopId)
    }

    /**
     * Searches fragments at every depth for a visible one of the given type.
     */
    private fun visible(screen: MainActivity, type: Class<*>) = fragments(screen.supportFragmentManager).any { type.isInstance(it) && it.isVisible }

    /** Job 22: in Cheese's subcatalog system Back stays (a refresh), Search opens the search, the arrow goes back, the camera scans (Gouda). */
    @Test
    fun job22_theSubcatalogsControlsDoTheirJobs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = catalog()
        open(screen, "Cheese", "Soft cheese")
        // Looked up on each call, so after Cheese is opened again it finds the newest subcatalog
        // fragment.
        fun control(id: Int) = fragments(screen.supportFragmentManager).last { it is TelteRenFragment }.requireView().findViewById<View>(id)!!
        // System Back must leave the subcatalog shown and must not open the scan screen.
        screen.onBackPressed()
        settle(2000)
        assertTrue(texts(screen).toString(), "Soft cheese" in texts(screen) && !visible(screen, ScanProductFragment::class.java))
        control(R.id.tvSearch).performClick()
        settleUntil { visible(screen, SearchFragment::class.java) }
        assertTrue(visible(screen, SearchFragment::class.java))
        // Leaves the search with its own back button, not the system Back.
        fragments(screen.supportFragmentManager).first { it is SearchFragment }.requireView().findViewById<View>(R.id.backButton)!!.performClick()
        settleUntil { "Soft cheese" in texts(screen) }
        // The arrow must go back to the top-level sections.
        control(R.id.ivBack).performClick()
        settleUntil { "Dairy and eggs" in texts(screen) }
        assertTrue(texts(screen).toString(), "Dairy and eggs" in texts(screen) && "Soft cheese" !in texts(screen))
        open(screen, "Cheese", "Soft cheese")
        control(R.id.btnScan).performClick()
        settleUntil { visible(screen, ScanProductFragment::class.java) }
        assertTrue(visible(screen, ScanProductFragment::class.java))
        // Once the scan screen is visible, a shown code opens its product card.
        scanned(screen, "4600000000035")
        settleUntil { "Semi-hard cheese sold by weight." in texts(screen) }
        assertTrue(texts(screen).toString(), "Semi-hard cheese sold by weight." in texts(screen))
    }

    /** Job 23: Drinks' filter chips write their names in a colour apart from their fill, and a chosen one is filled apart. */
    @Test
    fun job23_theFilterChipsAreReadable() {
        val screen = catalog()
        open(screen, "Drinks", "Apple juice, 1 l")
        screen.findViewById<View>(R.id.ivFilters)!!.performClick()
        settleUntil { "Sunny Orchard" in texts(screen) && "Green Meadow" in texts(screen) }
        // A chip's text sits directly in a FilterButton, whose card background colour is the fill.
        fun fill(name: String) = (shown(screen, name)!!.parent as FilterButton).cardBackgroundColor.defaultColor
        val unchosen = fill("Sunny Orchard")
        clickText(screen, "Sunny Orchard")
        // Waits until the chip's fill differs from its unchosen fill.
        settleUntil { shown(screen, "Sunny Orchard") != null && fill("Sunny Orchard") != unchosen }
        // A chosen chip's fill must differ from an unchosen chip's.
        assertTrue(fill("Sunny Orchard") != fill("Green Meadow"))
        // Both chips' text colours must differ from their own fills.
        for (name in listOf("Sunny Orchard", "Green Meadow")) assertTrue(name, (shown(screen, name) as TextView).currentTextColor != fill(name))
    }

    /** Job 25: the card of a product found by search ("juice") is laid out, and system Back returns to the search. */
    @Test
    fun job25_aCardFromSearchIsLaidOutAndBackReturnsToTheSearch() {
        val screen = catalog()
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        settleUntil { visible(screen, SearchFragment::class.java) }
        search(screen, "juice")
        open(screen, "Apple juice, 1 l", "Direct-pressed apple juice.")
        val card = fragments(screen.supportFragmentManager).first { it is SpecificProductFragment }.requireView()
        val page = card.findViewById<View>(R.id.productScrollContainer)!!
        val badge = card.findViewById<TextView>(R.id.tvDiscountAmount)!!
        // Waits for the card's page to have a height and for its discount badge.
        settleUntil { page.height > 0 && badge.text == "-13%" }
        assertTrue("${page.width}x${page.height}", page.width > 0 && page.height > 0)
        // The card shows the juice's own discount (129,00 for 149,00), as its search row does.
        assertEquals("-13%", badge.text.toString())
        // System Back from the card must return to the search with its results.
        screen.onBackPressed()
        settleUntil { visible(screen, SearchFragment::class.java) && "Apple juice, 1 l" in texts(screen) }
        assertTrue(texts(screen).toString(), "Apple juice, 1 l" in texts(screen) && fragments(screen.supportFragmentManager).none { it is SpecificProductFragment })
    }

    /** Job 26: the review sheet of Apples Golden shows five unset stars, and a tap on the third sets three. */
    @Test
    fun job26_theReviewSheetsStarsShowSetAndUnset() {
        val screen = signIn(startWithCity())
        // Called right after sign-in, before the catalog tab is chosen.
        AppStart.answerHomeDialogsUntilQuiet()
        tab(screen, R.id.catalog)
        settleUntil { "Fruit and vegetables" in texts(screen) }
        open(screen, "Fruit and vegetables", "Bananas")
        // Apples Golden may lie below the first rows.
        scrollTo(screen, "Apples Golden")
        open(screen, "Apples Golden", "Sweet yellow apples.")
        screen.findViewById<View>(R.id.tvReviewsMore)!!.performClick()
        // The reviews screen (not the card, which has its own Add a review) has loaded its reviews when its button is tapped.
        settleUntil { texts(screen).containsAll(listOf("All reviews", "Very sweet apples.", "Add a review")) && "Sweet yellow apples." !in texts(screen) }
        clickText(screen, "Add a review")
        settleUntil { fragments(screen.supportFragmentManager).any { it is ObriRixDialogFragment && it.dialog?.isShowing == true } }
        // The rating bar is taken from the last sheet's dialog window.
        val bar = fragments(screen.supportFragmentManager).filterIsInstance<ObriRixDialogFragment>().last().dialog!!.window!!.decorView.findViewById<ViewGroup>(R.id.vRatingBar)!!
        // A star shows its set (filled) or unset (empty) image whole, the other not at all.
        fun stars() = (0 until bar.childCount).map { i -> (0..1).map { ((bar.getChildAt(i) as ViewGroup).getChildAt(it) as ImageView).drawable.takeIf { d -> d.intrinsicWidth > 0 }?.level } }
            .map { when (it) { listOf(10000, 0) -> "unset"; listOf(0, 10000) -> "set"; else -> "$it" } }
        settleUntil { stars() == List(5) { "unset" } }
        assertEquals(List(5) { "unset" }, stars())
        // Child 2 is the third star; the tap sets it and every star before it.
        bar.getChildAt(2).let { tap(bar, (it.left + it.right) / 2f) }
        settleUntil { stars() == List(3) { "set" } + List(2) { "unset" } }
        assertEquals(List(3) { "set" } + List(2) { "unset" }, stars())
    }
}
