/*
 * Checks how SparNavigator applies Cicerone router commands to a FragmentActivity's fragment
 * container under Robolectric. Each test issues commands, then settle applies them. The test then
 * counts back-stack entries and reads the tag of the fragment in the container, which is expected
 * to be the screen key.
 */
package app.navigation2

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentScreen
import com.github.terrakok.cicerone.Cicerone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SparNavigatorTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).apply { id = View.generateViewId() }
    private val fragments = activity.supportFragmentManager
    /**
     * This Cicerone is built around a CommandRouter, whose forwardScreen the first test uses.
     */
    private val cicerone = Cicerone.create(CommandRouter())
    private val router = cicerone.router

    /**
     * The container goes into the activity first, so fragments added to its id have a view to go
     * into.
     */
    init {
        activity.setContentView(container)
        cicerone.getNavigatorHolder().setNavigator(SparNavigator(activity, container.id))
    }

    /**
     * Each screen builds a plain Fragment; only the key tells screens apart.
     */
    private fun screen(key: String) = FragmentScreen.create(key) { Fragment() }

    private fun settle() {
        // Commands are run from the main looper, and fragment transactions are then run at once,
        // so the counts below see every command.
        shadowOf(Looper.getMainLooper()).idle()
        fragments.executePendingTransactions()
    }

    @Test
    fun forwardOpensAScreenOnlyWhenItIsNotAlreadyOnTop() {
        // Forwarding catalog twice gives one entry, since the second forward finds catalog already
        // on top.
        router.forwardScreen(screen("catalog"))
        router.forwardScreen(screen("catalog"))
        settle()
        assertEquals(1, fragments.backStackEntryCount)

        router.forwardScreen(screen("cart"))
        settle()
        assertEquals(2, fragments.backStackEntryCount)
        assertEquals("cart", fragments.findFragmentById(container.id)?.tag)

        // A screen built with Cicerone's own FragmentScreen (the filters) opens the same way.
        router.forwardScreen(com.github.terrakok.cicerone.androidx.FragmentScreen("filters") { Fragment() })
        settle()
        assertEquals("filters", fragments.findFragmentById(container.id)?.tag)
    }

    @Test
    fun theStartScreenBecomesTheOnlyScreen() {
        // A second Cicerone with a RootRouter drives a new SparNavigator over the same container.
        val root = RootRouter()
        Cicerone.create(root).getNavigatorHolder().setNavigator(SparNavigator(activity, container.id))
        root.navigateTo(screen("orders"))
        root.setStartScreen(screen("main"))
        settle()
        // After setStartScreen, orders is gone and main is shown with no back-stack entries.
        assertEquals(0, fragments.backStackEntryCount)
        assertEquals("main", fragments.findFragmentById(container.id)?.tag)
    }
}
