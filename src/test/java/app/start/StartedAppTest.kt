/*
 * Starts the real main screen under a paused main looper and drives it as a user would, checking
 * what it shows once the backend has answered. Each test launches through AppStart, acts through
 * views, the bottom navigation or a tab's router, then waits with settleUntil, which steps the
 * looper in 100 ms slices and sleeps between them so answers from network threads get posted back.
 * visibleTab picks the single visible tab container, and clickText taps the nearest clickable
 * ancestor of a shown text.
 */
package app.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.menu.MenuFragment
import java.time.Duration
import app.events.createScreen as createMenuScreen

/** Jobs of the started app that run through the real graph, with the backend stand-in up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartedAppTest : BackendUp() {

    @Test
    fun choosingACityOnTheHomeTabLoadsTheFeedFromTheBackend() {
        val screen = AppStart.launch() as MainActivity

        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        // Elvis binds tighter than the comparison, so this reads (count ?: 0) > 0: no dialog or no
        // adapter yet counts as an empty list.
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0 > 0 }
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!
        // The RecyclerView makes no rows until it is measured and laid out; without these two
        // lines getChildAt(0) returns null.
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 2000)
        cities.getChildAt(0).performClick()

        // The header names the chosen city and the feed shows the backend's product lists.
        settleUntil { "Popular" in AppStart.visibleTexts(screen) }
        val texts = AppStart.visibleTexts(screen)
        assertTrue(texts.contains("Moscow, Moscow Region"))
        assertTrue(texts.contains("Popular"))
    }

    @Test
    fun theMenuOpensInTheTabWithItsStore() {
        val screen = AppStart.launch() as MainActivity
        val tab = visibleTab(screen)

        // The menu goes onto the tab's own stack, so the wait below looks in the tab's child
        // fragment manager, not the activity's.
        tab.getRouter().navigateTo(createMenuScreen())
        settleUntil { tab.childFragmentManager.fragments.any { it is MenuFragment && it.isVisible } }

        assertTrue(AppStart.visibleTexts(screen).contains(screen.getString(R.string.menu_item_shops)))
    }

    @Test
    fun registerOnTheProfileTabOpensTheRegistrationScreen() {
        val screen = AppStart.launch() as MainActivity
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        settleUntil { visibleTab(screen).view?.findViewById<View>(R.id.btnRegister)?.isShown == true }

        visibleTab(screen).requireView().findViewById<View>(R.id.btnRegister)!!.performClick()
        // Registration opens on the activity's fragment manager, above the tabs, and single()
        // below fails if two of them were added.
        settleUntil { screen.supportFragmentManager.fragments.any { it is RegistrationVerificationFragment } }

        val registration = screen.supportFragmentManager.fragments.filterIsInstance<RegistrationVerificationFragment>().single()
        assertTrue(registration.isVisible)
    }

    @Test
    fun aCatalogueSectionListsItsProductsFromTheBackend() {
        val screen = AppStart.launch() as MainActivity
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.catalog
        settleUntil { "Dairy and eggs" in AppStart.visibleTexts(screen) }

        clickText(screen, "Dairy and eggs")
        settleUntil { "Milk" in AppStart.visibleTexts(screen) }
        clickText(screen, "Milk")
        settleUntil { "Milk 3.2%, 1 l" in AppStart.visibleTexts(screen) }

        // The row's price is the one the app computes from the backend's price and unit: 89,90 rub for a piece.
        val texts = AppStart.visibleTexts(screen)
        assertTrue(texts.contains("Milk 3.2%, 1 l"))
        // The price is split over separate views, 89 and 90, so each part and the unit label are
        // checked as their own texts.
        assertTrue(texts.containsAll(listOf("89", "90", "for pcs")))
    }

    /** Taps the shown view that carries [text], as a user taps a row or a chip. */
    private fun clickText(screen: MainActivity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The walk runs up from the matched text to the first view with a click listener, so
        // tapping a row's label taps the row; with no match the sequence is empty and first()
        // throws.
        generateSequence(find(screen.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * single() fails when no tab, or more than one, is visible.
     */
    private fun visibleTab(screen: MainActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<MainTabContainerFragment>().single { it.isVisible }

    /**
     * Lets app time pass until [done] (or 30 s of app time), while the network calls, which run
     * on real threads, answer.
     */
    private fun settleUntil(done: () -> Boolean) {
        var steps = 0
        // There are at most 300 rounds of 100 ms, or 30 s of app time; running out returns quietly
        // and leaves the failure to the assertions that follow.
        while (!done() && steps++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Real time passes as well, so that calls running on real threads can finish and post
            // their results to the looper.
            Thread.sleep(20)
        }
    }
}
