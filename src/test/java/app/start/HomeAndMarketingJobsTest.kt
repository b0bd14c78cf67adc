/*
 * Drives the started app through home-screen and marketing flows and checks where each one leads.
 * Every test launches the main screen with AppStart.launch, acts on its views through the
 * HomeDrive helpers and the private helpers at the bottom, and waits with settleUntil, because the
 * paused looper runs nothing until time is let pass. Results are read from shown texts and
 * dialogs, from the arguments of the fragment on top of the visible tab, and from intents the app
 * started. Shared preferences, the clipboard and the backend state that BackendUp provides are
 * read as well. Most tests choose a city first, since the feed follows the chosen city.
 */
package app.start

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.HomeDrive.dialogTexts
import app.start.HomeDrive.dialogWith
import app.start.HomeDrive.layOut
import app.start.HomeDrive.settleUntil
import app.start.HomeDrive.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import androidx.fragment.app.Fragment
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment
import ru.caldefen.presentation.screen.productslist.ProductListFragment
import ru.caldefen.presentation.screen.storyview.SparStoriesActivity
import ru.caldefen.domain.model.payload.ProductListPayload
import android.view.ViewGroup
import android.widget.EditText
import org.robolectric.Robolectric

/** The home and marketing jobs (JOBS.md 10-20, 71, 72) run on the started app with the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeAndMarketingJobsTest : BackendUp() {

    @Test
    fun theHomeFeedFollowsTheCityChosenInTheHeaderEachTime() {
        val screen = AppStart.launch() as MainActivity

        chooseCity(screen, "Moscow")
        // Each city choice is waited on before the next one, so the header text checked after the
        // second choice can only have come from that choice.
        settleUntil { "New" in feedTexts(screen) }
        chooseCity(screen, "Kazan")
        settleUntil { "Kazan, Tatarstan" in AppStart.visibleTexts(screen) && "New" in feedTexts(screen) }

        assertTrue("Kazan, Tatarstan" in AppStart.visibleTexts(screen) && "New" in feedTexts(screen))
    }

    @Test
    fun aStoryOnHomeOpensAndItsButtonOpensTheStorysSection() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")
        settleUntil { "New in the shop" in feedTexts(screen) }

        // The story is a row of the home feed, and tap climbs from its text to the first parent
        // that has a click listener.
        tap(screen.findViewById(R.id.sectionsRv)!!, "New in the shop")
        // Robolectric only records the intent that home starts. The stories screen is therefore
        // built by hand from that same intent, and nextStartedActivity also takes the intent off
        // the queue.
        settleUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        val opened = shadowOf(screen.application).nextStartedActivity
        val stories = Robolectric.buildActivity(SparStoriesActivity::class.java, opened).setup().get()
        settleUntil { "Open" in HomeDrive.texts(stories.window.decorView) }
        tap(stories.window.decorView, "Open")
        // The stories screen hands the frame's link back to home, which opens it.
        shadowOf(screen).receiveResult(opened, shadowOf(stories).resultCode, shadowOf(stories).resultIntent)
        // The shown section is the sectionId in the payload of the ProductListFragment now on top
        // of the visible tab.
        settleUntil { shownSection(screen) == "10" }

        assertEquals("10", shownSection(screen))
    }

    @Test
    fun aMarketingPopupShowsOnHomeAndItsButtonOpensItsLink() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")
        // dialogTexts reads only dialogs that are still showing, so this waits for the popup to be
        // on screen now.
        settleUntil { "Fruit week" in dialogTexts() }

        // dialogWith picks the newest showing dialog that holds the button's text, so an older
        // dialog is never tapped by mistake.
        tap(dialogWith("To fruit").window!!.decorView, "To fruit")
        settleUntil { shownSection(screen) == "21" }

        assertEquals("21", shownSection(screen))
    }

    @Test
    fun thePromotionsTileOnHomeShowsTheBackendsPromotion() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")

        // Index 0 of the rvButtons row. tapTile first waits until the row holds at least one tile.
        tapTile(screen, 0)
        val promotion = listOf("Summer stickers", "01 June 2024 – 31 December 2030")
        // The title and the date range must both be shown. containsAll ignores their order and any
        // other texts.
        settleUntil { AppStart.visibleTexts(screen).containsAll(promotion) }

        assertTrue(AppStart.visibleTexts(screen).containsAll(promotion))
    }

    @Test
    fun anOpenPromotionItemShowsItsDescription() {
        val screen = signIn()
        chooseCity(screen, "Moscow")
        // Waiting on the card amount lets the signed-in feed load before the tile is tapped.
        settleUntil { "150,00" in feedTexts(screen) }
        tapTile(screen, 0)
        settleUntil { "Summer stickers" in AppStart.visibleTexts(screen) }
        // The row of prizes opens on its second, which the user taps.
        tap(screen.findViewById(R.id.promosView)!!, "Sticker album")
        settleUntil { "An album to keep your stickers in." in dialogTexts() }

        // The dialog texts serve as the failure message, so a miss shows what was on screen.
        assertTrue(dialogTexts().toString(), "An album to keep your stickers in." in dialogTexts())
    }

    @Test
    fun theRaffleOpensFromTheSubscriptionOnHome() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")
        settleUntil { "Free delivery for a month" in feedTexts(screen) }

        tap(screen.findViewById(R.id.sectionsRv)!!, "Free delivery for a month")
        // The subscription opens over the tabs. Its button is therefore searched in the whole
        // window, which is laid out tall first so its rows exist as views.
        settleUntil { "Take part" in HomeDrive.texts(layOut(screen.window.decorView)) }
        tap(screen.window.decorView, "Take part")
        // This is exact list equality: the raffle screen must show just these three texts, in this
        // order.
        settleUntil { AppStart.visibleTexts(screen) == listOf("Prize raffle", "TEST", "TEST") }

        // The raffle's own data source answers its fixed test data.
        assertEquals(listOf("Prize raffle", "TEST", "TEST"), AppStart.visibleTexts(screen))
    }

    @Test
    fun aCouponsPromoCodeIsCopiedFromTheCouponsTileOnHome() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")

        tapTile(screen, 1)
        // Index 1 of rvButtons. The code must be shown before tap can find it.
        settleUntil { "DAIRY10" in AppStart.visibleTexts(screen) }
        tap(screen.window.decorView, "DAIRY10")

        val clipboard = screen.getSystemService(ClipboardManager::class.java)!!
        // The copy lands on the clipboard only after the tap's work has run, hence the wait before
        // the assert.
        settleUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "DAIRY10" }
        assertEquals("DAIRY10", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun acceptingThePrivacyPolicyOnHomeSavesTheAgreement() {
        val screen = AppStart.launch() as MainActivity
        // No city is chosen here, because the privacy dialog appears on start by itself.
        settleUntil { "Privacy policy" in dialogTexts() }

        tap(dialogWith("Accept").window!!.decorView, "Accept")
        // Mode 0 is Context.MODE_PRIVATE. The file and key are where the agreement is expected to
        // be saved.
        val preferences = screen.getSharedPreferences("app_preferences", 0)
        // The wait covers both the dialog closing and the flag being saved, since either may
        // happen first.
        settleUntil { "Privacy policy" !in dialogTexts() && preferences.getBoolean("agreement_accepted", false) }

        assertEquals(true, preferences.getBoolean("agreement_accepted", false))
    }

    @Test
    fun linksFromOutsideOpenTheirScreensFromHome() {
        // A product opens in the home tab, a partner's restaurant and a subscription over the tabs,
        // a shared list asks a guest to sign in first and a catalog link opens its section's products.
        val opened: Map<String, (MainActivity) -> Boolean> = mapOf(
            "product?id=1004" to { screen ->
                (shownInTab(screen) as? SpecificProductFragment)?.requireArguments()?.getParcelable<ProductPayload>("payload")?.productId == "1004"
            },
            "partner?code=pizza" to { screen -> "Pizza Corner" in AppStart.visibleTexts(screen) },
            "subscription/simple" to { screen -> "Free delivery for a month" in AppStart.visibleTexts(screen) },
            "lists/L1/" to { screen -> "Log in to continue" in AppStart.visibleTexts(screen) },
            "catalog/30" to { screen -> shownSection(screen) == "30" },
        )
        // mapOf keeps its listed order. Each link gets a fresh launch with an ACTION_VIEW intent,
        // and its path becomes the failure message so a miss names the link.
        opened.forEach { (path, shows) ->
            val screen = AppStart.launch(link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/$path"))) as MainActivity
            settleUntil { shows(screen) }
            assertTrue(path, shows(screen))
        }
    }

    @Test
    fun theBannerPageFromHomeShowsItsBlocksAndSendsItsForm() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen, "Moscow")

        // Index 1 of the banner row, not of the button row.
        tapTile(screen, 1, R.id.rvBanners)
        val blocks = listOf("Bakery every morning", "Bread baked today", "49", "Send")
        // The page opens over the tabs. The whole window is laid out tall enough for every block
        // before its texts are read.
        settleUntil { HomeDrive.texts(layOut(screen.window.decorView)).containsAll(blocks) }
        val page = HomeDrive.texts(layOut(screen.window.decorView))
        assertTrue(page.toString(), page.containsAll(blocks))
        mapOf(R.id.etName to "Anna", R.id.etPhone to "79990000002", R.id.etEmail to "anna@example.org",
            R.id.etAdditionalField to "Rye bread").forEach { (id, text) -> screen.findViewById<EditText>(id)!!.setText(text) }
        // The form is sent only once every field the order type needs is filled (an online order's number).
        assertTrue(!screen.findViewById<View>(R.id.btnSend)!!.isEnabled)
        // Typing the order number is the last step the form needs before it enables the send
        // button.
        screen.findViewById<EditText>(R.id.etOrderNumber)!!.setText("A-100")
        settleUntil { screen.findViewById<View>(R.id.btnSend)!!.isEnabled }
        screen.findViewById<View>(R.id.btnSend)!!.performClick()
        // The form reaches the backend asynchronously, and bannerForms fills once it arrives.
        settleUntil { backend.state.bannerForms.isNotEmpty() }

        // single() also requires that exactly one form was sent.
        assertEquals("Anna", backend.state.bannerForms.single()["name"])
    }

    @Test
    fun theClubPageFromTheHeaderMenuOpensTheClubTerms() {
        val screen = openMenu()

        tap(screen.window.decorView, "Club card")
        settleUntil { "Full club terms" in AppStart.visibleTexts(screen) }
        tap(screen.window.decorView, "Full club terms")

        // opened waits for the next started intent and returns its data, which is the page handed
        // to the browser.
        assertEquals("https://retail.example/club/", opened(screen))
    }

    @Test
    fun aPartnerFromTheHeaderMenuOpensItsSite() {
        val screen = openMenu()

        tap(screen.window.decorView, "Partners")
        settleUntil { "Partner 2" in AppStart.visibleTexts(screen) }
        tap(screen.window.decorView, "Partner 2")

        assertEquals("https://chmknn.ru/", opened(screen))
    }

    @Test
    fun theCardOnHomeShowsItsQrCodeAndBonusBalance() {
        val screen = signIn()
        // No city is chosen here. The signed-in feed's card row shows the balance.
        settleUntil { "150,00" in feedTexts(screen) }

        tap(screen.findViewById(R.id.sectionsRv)!!, "150,00")
        // The check is membership in a list of strings, so "150" only matches a text that is
        // exactly 150, never the feed's 150,00.
        settleUntil { "150" in dialogTexts() }

        assertTrue(dialogTexts().toString(), "150" in dialogTexts())

        // Closed by its close icon, opened again and closed with Back: the app stays up and the home card is back.
        dialogWith("150").findViewById<View>(R.id.ivClose)!!.performClick()
        // The close icon must remove the dialog's balance text before the card is opened a second
        // time.
        settleUntil { "150" !in dialogTexts() }
        assertTrue(dialogTexts().toString(), "150" !in dialogTexts())
        tap(screen.findViewById(R.id.sectionsRv)!!, "150,00")
        settleUntil { "150" in dialogTexts() }
        dialogWith("150").onBackPressed()
        // Both conditions are waited on together: the dialog is gone and the feed still shows the
        // card, so Back closed only the dialog.
        settleUntil { "150" !in dialogTexts() && "150,00" in feedTexts(screen) }
        assertTrue(dialogTexts().toString(), "150" !in dialogTexts() && "150,00" in feedTexts(screen))
    }

    @Test
    fun shareTheAppInTheMenuShowsTheUsersPromoCode() {
        val screen = signIn()
        screen.findViewById<View>(R.id.ivMenu)!!.performClick()
        settleUntil { "Share the app" in AppStart.visibleTexts(screen) }
        // The menu asks the server for the user's promo code as it opens; a tap before it answers shares the app's link.
        var steps = 0
        // The condition ignores the app and turns true once it has been checked a hundred times.
        // This lets that many settle steps pass before the tap.
        settleUntil { steps++ >= 100 }

        tap(screen.window.decorView, "Share the app")
        settleUntil { "FRIEND0001" in AppStart.visibleTexts(screen) }

        assertTrue(AppStart.visibleTexts(screen).toString(), "FRIEND0001" in AppStart.visibleTexts(screen))
    }

    /** Signs the seed user in with the password the server asks for; returns the main screen the app opens anew. */
    private fun signIn(): MainActivity {
        // This is set before launch, so the sign-in the app meets asks for a password.
        backend.state.authType = "pass"
        val screen = AppStart.launch() as MainActivity
        // The login id is tapped twice. The first tap brings up the prompt reading Log in to
        // continue; the second tap, once that prompt shows, leads to the password field.
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { "Log in to continue" in AppStart.visibleTexts(screen) }
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { screen.findViewById<View>(R.id.etPassword)?.isShown == true }
        // The form is the nearest parent of the password field that holds a btnLogin view. The
        // phone, the password and the button are all looked up under it, not taken from the first
        // match in the window.
        val form = generateSequence(screen.findViewById<View>(R.id.etPassword)) { it.parent as? View }
            .first { it.findViewById<View>(R.id.btnLogin) != null }
        form.findViewById<EditText>(R.id.etPhone)!!.setText("79990000001")
        form.findViewById<EditText>(R.id.etPassword)!!.setText("secret1")
        form.findViewById<View>(R.id.btnLogin)!!.performClick()
        var next: Intent? = null
        settleUntil {
            // This drains started intents until one targets MainActivity. Any other intents popped
            // on the way are dropped.
            next = generateSequence { shadowOf(screen.application).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        // A successful sign-in starts a fresh main screen. That intent is built into a new
        // activity, which the caller drives from then on.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Starts the app and opens the menu with the home header's menu icon. */
    private fun openMenu(): MainActivity {
        val screen = AppStart.launch() as MainActivity
        screen.findViewById<View>(R.id.ivMenu)!!.performClick()
        settleUntil { "Club card" in AppStart.visibleTexts(screen) }
        return screen
    }

    /** The address of the page the app handed to the system's browser last. */
    private fun opened(screen: MainActivity): String? {
        // peek waits without consuming the intent, so nextStartedActivity below still receives it.
        settleUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        return shadowOf(screen.application).nextStartedActivity?.dataString
    }

    /** The section of the product list shown in the tab, if one is shown. */
    private fun shownSection(screen: MainActivity): String? =
        (shownInTab(screen) as? ProductListFragment)?.requireArguments()?.getParcelable<ProductListPayload>("payload")?.sectionId

    /**
     * single throws unless exactly one tab container is visible. The last visible child of that
     * tab is the screen on top of its stack, or null when none is visible.
     */
    private fun shownInTab(screen: MainActivity): Fragment? = screen.supportFragmentManager.fragments
        .filterIsInstance<MainTabContainerFragment>().single { it.isVisible }.childFragmentManager.fragments.lastOrNull { it.isVisible }

    /** Taps the feature tile (or the banner of [row]) at [index] of the home feed's row. */
    private fun tapTile(screen: MainActivity, index: Int, row: Int = R.id.rvButtons) {
        // Elvis binds tighter than >, so a missing list or adapter counts as 0 items. For example,
        // index 1 waits for at least two items.
        settleUntil { screen.findViewById<RecyclerView>(row)?.adapter?.itemCount ?: 0 > index }
        val tiles = screen.findViewById<RecyclerView>(row)!!
        tiles.scrollToPosition(index)
        layOut(tiles, 2000, 300)
        // The row is laid out 2000 by 300 after the scroll, and the tap goes to its first laid-out
        // child. It descends through first children until one has a click listener.
        generateSequence(tiles.getChildAt(0) as View) { (it as? ViewGroup)?.getChildAt(0) }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The texts of the home feed, its rows laid out as the user scrolls through them. */
    private fun feedTexts(screen: MainActivity): List<String> =
        screen.findViewById<View>(R.id.sectionsRv)?.let { HomeDrive.texts(layOut(it)) }.orEmpty()

    /** Opens the header's city chooser and picks [city] from the backend's list. */
    private fun chooseCity(screen: MainActivity, city: String) {
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { city in dialogTexts() }
        val chooser = dialogWith(city)
        // The city list is laid out 2000 tall so that rows beyond the first screen exist as views
        // for tap to find.
        layOut(chooser.findViewById<RecyclerView>(R.id.rvCities)!!, height = 2000)
        tap(chooser.window!!.decorView, city)
    }

    @Test
    fun theProductOfTheDayPopupShowsTheProductsPriceAndAmount() {
        // Each start shows one popup the user has not seen yet: Fruit week, the promo code, then the product of the day.
        var screen = AppStart.launch() as MainActivity
        // The city is chosen only on the first start. The later launches are not given it again.
        chooseCity(screen, "Moscow")
        for (seen in listOf("Fruit week", "10% off dairy")) {
            settleUntil { seen in dialogTexts() }
            // Back dismisses each popup before the app is launched again for the next one.
            dialogWith(seen).onBackPressed()
            screen = AppStart.launch() as MainActivity
        }
        // The price parts and the amount with its unit are separate texts in the popup, and all of
        // them must be shown.
        val product = listOf("Croissant", "69", "00", "1 pcs")
        settleUntil { dialogTexts().containsAll(product) }

        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(product))
    }
}
