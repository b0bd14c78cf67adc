/*
 * Checks FragmentNavigator against Cicerone's default router. Forward navigation stacks fragments
 * in the container, and backTo pops down to a named screen. Replace swaps the top screen without
 * adding depth, and exit on the last screen finishes the activity. The navigator gets the
 * activity's own fragment manager and fragment factory, so back-stack counts can be read straight
 * from that manager.
 */
package app.navigation3

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Cicerone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentNavigatorTest {

    /**
     * setup() takes the activity through its start-up, so fragment transactions can run on it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).apply { id = View.generateViewId() }
    private val fragments = activity.supportFragmentManager
    private val cicerone = Cicerone.create()
    private val router = cicerone.router

    init {
        activity.setContentView(container)
        cicerone.getNavigatorHolder().setNavigator(
            FragmentNavigator(activity, container.id, fragments, fragments.fragmentFactory)
        )
    }

    /**
     * The key becomes the fragment tag that shownKey reads back.
     */
    private fun screen(key: String) = FragmentScreen.create(key) { Fragment() }

    /** Runs the commands the router posted to the main thread, then reads the shown screen. */
    private fun shownKey(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        fragments.executePendingTransactions()
        return fragments.findFragmentById(container.id)?.tag
    }

    @Test
    fun screensStackUpAndBackToReturnsToTheNamedOne() {
        router.navigateTo(screen("list"))
        router.navigateTo(screen("details"))
        router.navigateTo(screen("photo"))
        assertEquals("photo", shownKey())
        // Each navigateTo adds one back-stack entry, so three screens give three entries.
        assertEquals(3, fragments.backStackEntryCount)

        // list was the first of three entries, so going back to it leaves one entry.
        router.backTo(screen("list"))
        assertEquals("list", shownKey())
        assertEquals(1, fragments.backStackEntryCount)
    }

    @Test
    fun replaceKeepsTheDepthAndExitOnTheLastScreenFinishes() {
        router.navigateTo(screen("list"))
        router.replaceScreen(screen("details"))
        assertEquals("details", shownKey())
        // Replacing the top screen keeps the single entry.
        assertEquals(1, fragments.backStackEntryCount)

        router.exit()
        // Called only to apply the pending exit, which pops the one entry.
        shownKey()
        assertEquals(0, fragments.backStackEntryCount)
        // With nothing left to pop, exit finishes the activity once the looper runs it.
        router.exit()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
