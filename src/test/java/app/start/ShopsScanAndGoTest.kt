/*
 * Robolectric tests that start the app from its launcher, drive it as a user would through shared
 * step helpers, and then check visible texts, dialogs, started intents and the backend's recorded
 * state. The looper is paused, so every action is followed by a settleUntil poll that lets app
 * time pass until the expected text or backend state appears, and only then does the test assert.
 * The backend comes from BackendUp and holds its state across the class's tests, which is why the
 * delivery test first removes the cart that the restaurant test left behind. The screen qualifier
 * fixes a phone-sized layout for every test.
 */
package app.start

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.ShopsScanSteps.chooseCity
import app.start.ShopsScanSteps.clickText
import app.start.ShopsScanSteps.dialogRoot
import app.start.ShopsScanSteps.openScanAndGo
import app.start.ShopsScanSteps.scan
import app.start.ShopsScanSteps.shown
import app.start.ShopsScanSteps.startIn
import app.start.ShopsScanSteps.pause
import app.start.ShopsScanSteps.settleUntil
import app.start.ShopsScanSteps.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.camera.DeviceCamera
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.caldefen.R
import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment

/** Shops, city by location, partner restaurants and scan and go, run from the start as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShopsScanAndGoTest : BackendUp() {

    /**
     * These class-level hooks run once around all the tests of this class, so the system property
     * never leaks into other test classes that run in the same JVM.
     */
    companion object {
        /** Activities get their own display-bound contexts, as on a phone (the restaurant's product sheet reads the display). */
        @BeforeClass
        @JvmStatic
        fun phoneContexts() {
            // Set before any activity of the class is built, because Robolectric reads it when it
            // creates activity contexts.
            System.setProperty("robolectric.createActivityContexts", "true")
        }

        @AfterClass
        @JvmStatic
        fun sharedContexts() {
            // Clearing the property, rather than setting it to false, restores the default for
            // whatever runs next.
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    /**
     * Drives the path cart menu → Shops → list, then checks the shop sheet, the route intent and
     * the pharmacy filter.
     */
    @Test
    fun shopsInAListShowTheirDetailsARouteAndTheServiceFilter() {
        // The phone has the navigator app that the route opens.
        val navigator = ComponentName("ru.yandex.yandexnavi", "ru.yandex.yandexnavi.Main")
        // The package manager shadow gets an activity and a VIEW filter for the navigator's
        // scheme, so an intent with that scheme resolves to an installed activity.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(navigator)
            addIntentFilterForActivity(navigator, IntentFilter("android.intent.action.VIEW").apply { addDataScheme("yandexnavi") })
        }
        // The cast holds only while the launcher route ends on MainActivity; anything else fails
        // here with a ClassCastException.
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen)
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.cart
        // Waits until the selected tab's own fragment has built its view with the menu icon,
        // because the tab switch takes effect only after the looper runs.
        settleUntil { visibleTab(screen).view?.findViewById<View>(R.id.ivMenu)?.isShown == true }
        visibleTab(screen).requireView().findViewById<View>(R.id.ivMenu)!!.performClick()
        settleUntil { "Shops" in AppStart.visibleTexts(screen) }
        // clickText here is the ShopsScanSteps version, which searches the view tree it is given
        // rather than the activity.
        clickText(screen.window.decorView, "Shops")
        settleUntil { "In a list" in AppStart.visibleTexts(screen) }

        // The map opens close around the city's centre: zoomed out, its list holds the city's shops.
        repeat(6) { clickText(screen.window.decorView, "\u2212"); pause() }
        // Switches from the map to the list only after six zoom-out taps, since the list holds
        // only the shops inside the map's current area.
        clickText(screen.window.decorView, "In a list")
        settleUntil { AppStart.visibleTexts(screen).containsAll(listOf("Market on Arbat", "Market on Tverskaya")) }
        // The settle wait above returns even after timing out, so the same condition is asserted
        // again to make the test fail.
        assertTrue(AppStart.visibleTexts(screen).containsAll(listOf("Market on Arbat", "Market on Tverskaya")))

        clickText(screen.window.decorView, "Market on Arbat")
        // The shop's sheet is a dialog, so its texts are read from dialogRoot and not from the
        // activity's view tree.
        settleUntil { dialogRoot()?.let { texts(it).containsAll(listOf("Arbat street, 30", "00:00-24:00")) } == true }
        assertTrue(texts(dialogRoot()!!).containsAll(listOf("Arbat street, 30", "00:00-24:00")))
        clickText(dialogRoot()!!, "Route")
        // peekNextStartedActivity looks at the queue without removing the intent, so the assertion
        // below can still take it.
        settleUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        // The URI carries the shop's coordinates as lat_to and lon_to; nextStartedActivity removes
        // the intent from the shadow's queue.
        assertEquals("yandexnavi://build_route_on_map?lat_to=55.7494&lon_to=37.5862",
            shadowOf(screen.application).nextStartedActivity.dataString)

        // Only the Tverskaya shop has a pharmacy.
        screen.findViewById<View>(R.id.btnFilters)!!.performClick()
        settleUntil { "Pharmacy" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Pharmacy")
        // Back closes the filter screen, so the list shows again under the chosen filter.
        screen.onBackPressedDispatcher.onBackPressed()
        // Only names starting with "Market" are compared, so other texts on the screen don't
        // change the result, and the equality also checks that the Arbat shop is gone.
        settleUntil { AppStart.visibleTexts(screen).filter { it.startsWith("Market") } == listOf("Market on Tverskaya") }
        assertEquals(listOf("Market on Tverskaya"), AppStart.visibleTexts(screen).filter { it.startsWith("Market") })
    }

    /**
     * Checks that a granted location permission lets the city be chosen from the phone's last fix.
     */
    @Test
    fun allowingLocationChoosesTheCityWhereThePhoneIs() {
        // The fix must be simulated before launch so the app finds it as soon as it asks.
        val application = RuntimeEnvironment.getApplication()
        // The phone's last location fix is in Kazan.
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.79; longitude = 49.12; time = System.currentTimeMillis() })
        val screen = AppStart.launch() as MainActivity

        // The user allows the location request that the home tab makes.
        val request = shadowOf(screen).lastRequestedPermission
        // The grant is recorded on the application shadow as well, because Robolectric's
        // permission check reads it from there and not from the result callback.
        shadowOf(application).grantPermissions(*request.requestedPermissions)
        // The result is delivered by hand with one GRANTED entry per requested name, as the
        // system's dialog would.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settleUntil { "Kazan, Tatarstan" in AppStart.visibleTexts(screen) }

        assertTrue("Kazan, Tatarstan" in AppStart.visibleTexts(screen))
    }

    /**
     * Checks that a partner dish waits for the pickup choice and that a second dish of the same
     * restaurant skips it.
     */
    @Test
    fun partnerRestaurantsDishesGoIntoTheCartOnceTheWayToObtainThemIsChosen() {
        val first = AppStart.launch() as MainActivity
        chooseCity(first)
        pause(30)
        // Signing in may open a new activity; the returned screen is the one the later steps must
        // use.
        val screen = ShopsScanSteps.signIn(first, backend)
        pause(40)
        openDish(screen, "Margherita")
        // Waits for the dish sheet and also for the restaurant's other dishes behind it.
        settleUntil { AppStart.visibleTexts(screen).containsAll(listOf("Pepperoni", "Lemonade")) && texts(dialogRoot()!!).containsAll(listOf("450 g", "490", "Add to cart")) }
        assertTrue(AppStart.visibleTexts(screen).containsAll(listOf("Pepperoni", "Lemonade")))
        assertTrue(texts(dialogRoot()!!).containsAll(listOf("Tomato, mozzarella, basil.", "450 g", "490", "Add to cart")))

        // The first dish of an empty cart asks first how the order is to be obtained, then the pickup time.
        dialogRoot()!!.findViewById<View>(R.id.btnBuy)!!.performClick()
        // The pickup choice appears only because the cart is empty at this point.
        settleUntil { "Partner pickup" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Partner pickup")
        settleUntil { "12:00-15:00" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "12:00-15:00")
        pause(10)
        // Drains every intent started so far, so ShopsScanSteps.follow later sees only the
        // activity that Continue starts.
        while (shadowOf(screen.application).nextStartedActivity != null) Unit
        clickText(screen.window.decorView, "Continue")

        // The dish waits for that choice and goes in; the cart opens on a new main screen.
        val cartScreen = ShopsScanSteps.follow(screen)
        // The cart opens on a new MainActivity, so its texts are read from cartScreen and no
        // longer from screen.
        settleUntil { AppStart.visibleTexts(cartScreen).containsAll(listOf("Margherita", "\"Pizza Corner\"", "10,00 left to the minimum order")) }
        // The visible texts go in as the failure message, so a failed assert shows what the screen
        // held.
        assertTrue(AppStart.visibleTexts(cartScreen).toString(), AppStart.visibleTexts(cartScreen).containsAll(listOf("\"Pizza Corner\"", "10,00 left to the minimum order")))

        // A second dish of the same restaurant goes straight in.
        openDish(cartScreen, "Pepperoni")
        // sheetWith takes the last shown dialog with this description, which is the Pepperoni
        // sheet even if an older one is still listed.
        sheetWith("Spicy salami and cheese.")!!.findViewById<View>(R.id.btnBuy)!!.performClick()
        // Waits on the backend instead of the screen, since the second line must be stored there
        // before the cart is read.
        settleUntil { backend.state.carts["79990000001"]!!.lines.size == 2 }
        val cart = backend.state.carts["79990000001"]!!
        // The keys are compared as a list, so their order matters as well as which keys are
        // present.
        assertEquals(listOf("9001", "9002"), cart.lines.keys.toList())
        // The partner code and the way of delivery were set by the first dish's choice and stay
        // for the second.
        assertEquals(listOf("pizza", "pickup"), listOf(cart.partnerCode, cart.delivery))
    }

    /**
     * Checks that the restaurant's own back arrow closes it and returns to the restaurant list.
     */
    @Test
    fun theRestaurantsBackArrowLeavesItForTheRestaurants() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen)
        pause(30)
        openRestaurant(screen)
        settleUntil { "Pepperoni" in AppStart.visibleTexts(screen) }
        // Defined as a function so each poll reads the fragments afresh, not a list captured once.
        fun restaurant() = AccountSteps.visibleScreens(screen).filterIsInstance<RalneVanFragment>()
        // last() takes the most recently added restaurant fragment, in case more than one is
        // visible.
        restaurant().last().requireView().findViewById<View>(R.id.ivBack)!!.performClick()
        settleUntil { restaurant().isEmpty() }
        // Both the empty fragment list and the restaurant name in the list are needed, since an
        // empty list alone could also mean a blank screen.
        assertTrue(AppStart.visibleTexts(screen).toString(), restaurant().isEmpty() && "Pizza Corner" in AppStart.visibleTexts(screen))
    }

    /** Opens Pizza Corner from the catalog's Restaurants tab. */
    private fun openRestaurant(screen: MainActivity) {
        // The catalog tab is chosen through the bottom navigation, as a user's tap would do.
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.catalog
        settleUntil { "Restaurants" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Restaurants")
        settleUntil { "Pizza Corner" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Pizza Corner")
    }

    /** Opens Pizza Corner and the product sheet of its dish [name]. */
    private fun openDish(screen: MainActivity, name: String) {
        // Each call opens the restaurant again from the catalog, wherever the screen currently is.
        openRestaurant(screen)
        settleUntil { name in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, name)
        // Returns only once a shown sheet carries the dish name, so callers can look it up with
        // sheetWith.
        settleUntil { sheetWith(name) != null }
    }

    /** The shown sheet that carries [text]. */
    private fun sheetWith(text: String): View? = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { text in texts(it) }

    /**
     * Checks that a product barcode and a shop without the service are both refused before a valid
     * shop is entered.
     */
    @Test
    fun scanAndGoStartsByTheQrCodeOfAShopWithTheService() {
        val screen = openScanAndGo(backend)
        // DeviceCamera.show feeds this string to the scanner as if the camera had read it.
        DeviceCamera.show("4600000000011")
        settleUntil { "This QR code is not a shop code" in shown(screen) }
        // The error may come up as a dialog or on the screen itself, so the search falls back to
        // the activity's view tree.
        clickText(dialogRoot() ?: screen.window.decorView, "OK")
        pause(20)
        DeviceCamera.show("1|102|Arbat street, 30")
        // The shop code leads to a confirmation dialog before the service check is made.
        settleUntil { dialogRoot()?.let { "That's right" in texts(it) } == true }
        clickText(dialogRoot()!!, "That's right")
        settleUntil { "Scan and go is not available in this shop" in shown(screen) }
        clickText(dialogRoot() ?: screen.window.decorView, "OK")
        pause(20)
        // startIn runs the start steps again for a shop that offers the service.
        startIn(screen)
        settleUntil { "Scan the barcodes of the products you take in Market on Tverskaya" in AppStart.visibleTexts(screen) }
        assertTrue("Scan the barcodes of the products you take in Market on Tverskaya" in AppStart.visibleTexts(screen))
    }

    /**
     * Checks that piece quantities, weighed goods and marked goods all end up in the scan and go
     * cart with their totals.
     */
    @Test
    fun scannedPiecesWeightAndMarkedGoodsFillTheScanAndGoCart() {
        val screen = openScanAndGo(backend)
        startIn(screen)
        scan(screen, "4600000000011")
        // Two taps on +, each once the last has shown and half a second apart: milk x3 on the screen and on the backend.
        screen.findViewById<View>(R.id.btnPlusQuantity)!!.performClick()
        // Waits for the first step to show before the second tap, so the two taps are not merged.
        settleUntil { "2 pcs" in AppStart.visibleTexts(screen) }
        pause()
        screen.findViewById<View>(R.id.btnPlusQuantity)!!.performClick()
        // Both conditions are waited on because the screen can show 3 pcs before the backend
        // stores it; one scan plus two taps gives 1 + 1 + 1 = 3.0.
        settleUntil { "3 pcs" in AppStart.visibleTexts(screen) && backend.state.scanSessions.values.single().lines["1001"]?.quantity == 3.0 }
        // The delta of 0.0 makes the comparison exact.
        assertEquals(3.0, backend.state.scanSessions.values.single().lines["1001"]!!.quantity, 0.0)
        clickText(screen.window.decorView, "To cart")
        scan(screen, "4600000000035")
        clickText(screen.window.decorView, "To cart")
        // Kefir carries a marking code: another product's code is refused, its own is taken.
        scan(screen, "4600000000028")
        // The marked product first asks, in a dialog, for its marking code to be scanned.
        clickText(dialogRoot()!!, "Scan")
        // tapScan = false sends the code straight to the open scanner, without tapping a scan
        // button first.
        scan(screen, "0104600000000011215ABCDE", tapScan = false)
        settleUntil { "This marking code belongs to another product" in shown(screen) }
        assertTrue("This marking code belongs to another product" in shown(screen))
        // This marking code belongs to the kefir, so it is accepted and the product can go to the
        // cart.
        scan(screen, "010460000000002821KEF001", tapScan = false)
        clickText(screen.window.decorView, "To cart")
        val cart = listOf("Products in cart: 3", "269,70 ₽", "899,00 ₽", "79,50 ₽", "1248")
        // The cart must show all three products with their amounts and the total before the check.
        settleUntil { AppStart.visibleTexts(screen).containsAll(cart) }
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).containsAll(cart))
    }

    /**
     * Checks that the amount sheet is not dismissed while the user takes a long time to scan the
     * extra piece's marking code.
     */
    @Test
    fun theAmountSheetStaysOpenWhileTheMarkingCodeOfAnAddedPieceIsAsked() {
        val screen = openScanAndGo(backend)
        startIn(screen)
        scan(screen, "4600000000028")
        clickText(dialogRoot()!!, "Scan")
        scan(screen, "010460000000002821KEF001", tapScan = false)
        clickText(screen.window.decorView, "To cart")
        settleUntil { "Products in cart: 1" in AppStart.visibleTexts(screen) }
        // The kefir row opens its amount sheet; + asks for the marking code of the added piece.
        clickText(screen.findViewById(R.id.rvCartContent)!!, "Kefir 2.5%, 930 ml")
        settleUntil { amountSheet(screen) != null }
        // The + button is looked up in the sheet's own dialog, because the screen has its own +
        // button as well.
        amountSheet(screen)!!.dialog!!.findViewById<View>(R.id.btnPlusQuantity)!!.performClick()
        settleUntil { dialogRoot()?.let { "Scan the excise sticker of the product you add" in texts(it) } == true }
        // The user takes more than five seconds to find the code: the amount sheet is still there behind it.
        val end = System.currentTimeMillis() + 7000
        // The wait ends once seven real seconds have passed, or after 2000 settle steps if that
        // comes first; the check then runs after more than five seconds.
        AppStart.settleUntil(steps = 2000) { System.currentTimeMillis() > end }
        assertTrue(amountSheet(screen) != null)
    }

    /** The scan-and-go amount sheet, while it shows. */
    private fun amountSheet(screen: MainActivity): QuareFenProductDialogFragment? =
        AccountSteps.visibleScreens(screen).filterIsInstance<QuareFenProductDialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }

    /**
     * Checks that card payment creates the order unpaid and that only a confirmed payment leads on
     * to the rating.
     */
    @Test
    fun aScanAndGoOrderPaidByCardReachesTheBackendUnpaid() {
        val screen = openScanAndGo(backend)
        startIn(screen)
        scan(screen, "4600000000011")
        clickText(screen.window.decorView, "To cart")
        scan(screen, "4600000000059")
        clickText(screen.window.decorView, "To cart")
        settleUntil { "Products in cart: 2" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Pay")
        // The payment screen's count and sum must match the two scanned products.
        settleUntil { AppStart.visibleTexts(screen).containsAll(listOf("Pay by card", "2 products", "239,80 rub")) }
        assertTrue(AppStart.visibleTexts(screen).containsAll(listOf("2 products", "239,80 rub")))
        clickText(screen.window.decorView, "Pay by card")
        // The order reaches the backend unpaid, and the card payment page opens on it.
        val page = { backend.state.orders.values.singleOrNull { it.kind == "zalmelia" }?.let { o -> G40PaySteps.page(screen)?.takeIf { it.endsWith("orders/${o.id}") } } }
        // The lambda gives a value only when exactly one scan and go order exists and the payment
        // page's address ends with that order's id.
        settleUntil { page() != null }
        val order = backend.state.orders.values.single { it.kind == "zalmelia" }
        // The names come in the order the products were scanned.
        assertEquals(listOf("Milk 3.2%, 1 l", "Apples Golden"), order.lines.map { it.name })
        assertTrue(!order.paid)
        assertTrue(G40PaySteps.page(screen).toString(), page() != null)
        // Once the payment service confirms the payment, the page leads on to the success screen and the order's rating.
        backend.markPaid(order.id)
        // The page load is reported only after markPaid, so the app finds the order already paid
        // when that load is handled.
        G40PaySteps.pageLoads(G40PaySteps.webView(screen)!!)
        settleUntil { "Rate the order" in AppStart.visibleTexts(screen) }
        assertTrue(AppStart.visibleTexts(screen).toString(), "Rate the order" in AppStart.visibleTexts(screen))
    }

    /**
     * Checks that home's tile opens a four-page onboarding and then the shop QR step.
     */
    @Test
    fun homesScanAndGoTileOpensTheOnboardingOnTheFirstStart() {
        val first = AppStart.launch() as MainActivity
        chooseCity(first)
        pause(30)
        val screen = ShopsScanSteps.signIn(first, backend)
        // The home list is taken once and scrolled inside the wait below.
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sectionsRv)!!
        // Home's dialogs are answered and its list scrolled down to the tile, from the top again at its end, as blocks load late.
        settleUntil { AppStart.answerHomeDialog(anyOther = true); "Start scan and go" in AppStart.visibleTexts(screen) ||
            run { if (list.canScrollVertically(1)) list.scrollBy(0, 300) else list.scrollToPosition(0); false } }
        // The tile is tapped only after the wait found its text shown.
        clickText(screen.window.decorView, "Start scan and go")
        // Pages 0 to 2 expect Next and page 3 expects Start shopping; for example, "Pay in the
        // app" has index 3, so it ends with Start shopping.
        listOf("Scan the shop's QR code", "Scan the products", "Check your cart", "Pay in the app").forEachIndexed { page, title ->
            val next = if (page < 3) "Next" else "Start shopping"
            // Each page must show Back, its title and its forward button before that button is
            // tapped.
            settleUntil { AppStart.visibleTexts(screen).containsAll(listOf("Back", title, next)) }
            assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).containsAll(listOf("Back", title, next)))
            clickText(screen.window.decorView, next)
        }
        settleUntil { "Scan the QR code at the shop entrance" in AppStart.visibleTexts(screen) }
        assertTrue("Scan the QR code at the shop entrance" in AppStart.visibleTexts(screen))
    }

    /**
     * single throws if no tab container, or more than one, is visible, so tab steps fail at once
     * on an unexpected state.
     */
    private fun visibleTab(screen: MainActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<MainTabContainerFragment>().single { it.isVisible }

    /**
     * Checks that partner delivery from an empty cart asks for a new address and slot, and that
     * the cart then shows the dish at that address.
     */
    @Test
    fun partnerDeliveryToANewAddressFromAnEmptyCartShowsTheDishInTheCart() {
        // The user's cart is empty (the class's backend kept the restaurant test's cart).
        backend.state.carts.remove("79990000001")
        // The cart is removed before launch, so the app finds it empty from the start.
        val first = AppStart.launch() as MainActivity
        chooseCity(first)
        pause(30)
        val screen = ShopsScanSteps.signIn(first, backend)
        pause(40)
        openDish(screen, "Lemonade")
        // With an empty cart, the Lemonade sheet's buy button leads to the choice of how the order
        // is obtained.
        sheetWith("Home-made lemonade.")!!.findViewById<View>(R.id.btnBuy)!!.performClick()
        settleUntil { "Partner delivery" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "Partner delivery")
        // A new address found by the search, with its flat; then the delivery slot.
        settleUntil { G40Steps.shown(screen, R.id.etAddress) != null }
        G40Steps.click(screen, R.id.etAddress)
        settleUntil { G40Steps.shown(screen, R.id.etSearch) != null }
        G40Steps.type(screen, R.id.etSearch, "Tverskaya")
        // HomeDrive.layOut is applied to the address list on each poll before its texts are read.
        settleUntil { (G40Steps.shown(screen, R.id.rvAddress) as RecyclerView?)?.let { HomeDrive.layOut(it); "Tverskaya street, 12" in texts(it) } == true }
        G40Steps.clickText(screen, "Tverskaya street, 12")
        settleUntil { G40Steps.shown(screen, R.id.btnSaveAddress) != null }
        G40Steps.click(screen, R.id.btnSaveAddress)
        // Waits for both the flat field and the chosen address, so the flat is typed into the
        // confirmed address.
        settleUntil { G40Steps.shown(screen, R.id.etFlat) != null && "Tverskaya street, 12" in AppStart.visibleTexts(screen) }
        G40Steps.type(screen, R.id.etFlat, "14")
        G40Steps.click(screen, R.id.btnConfirm)
        settleUntil { "15:00-18:00" in AppStart.visibleTexts(screen) }
        clickText(screen.window.decorView, "15:00-18:00")
        pause(10)
        // As in the pickup test, earlier intents are drained so follow sees only the one that
        // Continue starts.
        while (shadowOf(screen.application).nextStartedActivity != null) Unit
        clickText(screen.window.decorView, "Continue")

        // The backend cart takes the address's city, and the cart shows the dish.
        val cartScreen = ShopsScanSteps.follow(screen)
        // The address line joins the found address with the flat typed as 14.
        val shown = listOf("Lemonade", "Россия, Moscow, Tverskaya street, 12, flat 14", "150,00 ₽", "199,00 ₽")
        // The backend cart's city id must become "1", taken from the chosen address.
        settleUntil { AppStart.visibleTexts(cartScreen).containsAll(shown) && backend.state.carts["79990000001"]?.cityId == "1" }
        assertEquals("1", backend.state.carts["79990000001"]!!.cityId)
        assertTrue(AppStart.visibleTexts(cartScreen).toString(), AppStart.visibleTexts(cartScreen).containsAll(shown))
    }
}
