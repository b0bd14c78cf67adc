/*
 * Checks the theme dialog store, built from the real dark-mode use cases over an in-memory
 * preferences map. The background dispatcher only queues work, so nothing on it runs until
 * runQueued drains the queue. The test can therefore subscribe before the store's startup load,
 * and each step runs where the test calls runQueued. Each news item is recorded together with the
 * stored choice and the process night mode at that moment, which shows whether saving and applying
 * happened before the dialog was dismissed.
 */
package app.themeswitch

import androidx.appcompat.app.AppCompatDelegate
import app.identity.DarkModeApplier
import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.Subscriber
import app.theme.DarkModeState
import app.usecase.common.preferences
import darkmode.GetDarkModeUseCase
import darkmode.SetDarkModeUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.Action
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.News
import store.DefaultStoreFactory
import themeswitch.ThemeSwitchDialogStoreProvider

@RunWith(RobolectricTestRunner::class)
class ThemeSwitchDialogStoreTest {

    /** Holds the executor's work until the test has subscribed to the news. */
    private val queued = ArrayDeque<Runnable>()
    private val dispatchers = object : AppDispatchers {
        // dispatch never runs the block; it only appends it to queued. Each call to background()
        // returns a new dispatcher, but all of them share the same queue.
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued += block
            }
        }
        // Main is unconfined, so work switched back to main runs inside runQueued.
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * The stored choice starts as dark mode off.
     */
    private val stored = mutableMapOf<String, Any?>("darkModeState" to DarkModeState.DARK_MODE_OFF)

    /** The night mode is process-wide: each test starts from and leaves the system default. */
    @Before
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun runQueued() {
        // Blocks run in the order they were queued. Blocks queued while draining also run, because
        // the loop checks the queue again before each block.
        while (queued.isNotEmpty()) queued.removeFirst().run()
    }

    @Test
    fun choosingDarkSavesAndAppliesItThenDismissesTheDialog() {
        val prefs = preferences(stored)
        val store = ThemeSwitchDialogStoreProvider.provideStore(
            ThemeSwitchDialogComponent(
                DefaultStoreFactory,
                MapStateKeeper(),
                ThemeSwitchDialogStoreFactory(GetDarkModeUseCase(prefs), SetDarkModeUseCase(DarkModeApplier(), prefs), dispatchers),
            )
        )
        /** What had been saved and applied at the moment each news arrived. */
        val news = mutableListOf<Triple<News, Any?, Int>>()
        store.subscribeToEvents(object : Subscriber<News> {
            override fun onNext(value: News) {
                news += Triple(value, stored["darkModeState"], AppCompatDelegate.getDefaultNightMode())
            }
            override fun onComplete() = Unit
        })
        // This runs the startup load, so the state reflects the stored OFF choice and no news has
        // been sent yet.
        runQueued()
        assertEquals("the dialog opens on the stored choice", DarkModeState.DARK_MODE_OFF, store.state.darkModeState)
        assertEquals(emptyList<Any>(), news)

        // accept only queues the save; the following runQueued performs it.
        store.accept(Action.SaveDarkModeState(DarkModeState.DARK_MODE_ON))
        runQueued()

        assertEquals(DarkModeState.DARK_MODE_ON, stored["darkModeState"])
        // MODE_NIGHT_YES as the process default shows the ON choice was applied as well as saved.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(
            "the dialog closes only after the choice is saved and applied",
            listOf(Triple(News.Dismiss, DarkModeState.DARK_MODE_ON, AppCompatDelegate.MODE_NIGHT_YES)),
            news,
        )
    }
}
