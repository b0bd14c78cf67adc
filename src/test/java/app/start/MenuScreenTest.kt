package app.start

import android.os.Looper
import backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ru.caldefen.R
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity
import ru.caldefen.presentation.screen.menu.MenuFragment
import java.time.Duration
import app.events.createScreen as createMenuScreen

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MenuScreenTest {

    @Test
    fun theMenuOpensInTheTabThroughTheGraphWithItsStore() {
        val screen = AppStart.launch() as MainActivity
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<MainTabContainerFragment>().single { it.isVisible }

        tab.getRouter().navigateTo(createMenuScreen())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val menu = tab.childFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        assertTrue(menu.isVisible)
        assertTrue(AppStart.visibleTexts(screen).contains(screen.getString(R.string.menu_item_shops)))
    }

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }
}
