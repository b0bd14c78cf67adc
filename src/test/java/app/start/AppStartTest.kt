/*
 * Checks that launching from the manifest's launcher intent ends on MainActivity with exactly one
 * visible tab container, showing the expected tab and some text. Launch can return before the
 * tab's fragment and content appear, so the test waits for both before it asserts.
 */
package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest : BackendUp() {

    @Test
    fun theLauncherIntentReachesTheHomeTabOfTheMainScreenThroughTheGraph() {
        val screen = AppStart.launch()

        assertEquals(MainActivity::class.java, screen.javaClass)
        fun visibleTabs() = (screen as MainActivity).supportFragmentManager.fragments
            .filterIsInstance<MainTabContainerFragment>().filter { it.isVisible }
        // Both conditions share one wait because single() on the next line throws while zero or
        // two containers are visible.
        AccountSteps.settleUntil { visibleTabs().size == 1 && AppStart.visibleTexts(screen).isNotEmpty() }
        val tab = visibleTabs().single()
        assertEquals(MainTab.MY_SPAR, tab.tab)
        assertTrue(AppStart.visibleTexts(screen).isNotEmpty())
    }
}
