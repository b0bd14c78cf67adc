/*
 * Robolectric test of the career screen: the store, CareerBinder and CareerView are bound to an
 * inflated fragment_career layout inside a FragmentActivity. A Cicerone navigator set on the
 * RootRouter records each command the router applies. After binding, the main looper is drained
 * and the test checks the toolbar title, the URL loaded into the WebView, and that no navigation
 * has happened. Clicking the back icon and draining again must produce exactly one Back command.
 */
package career.presentation

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.binding.WebViewScreenBinding
import app.dispatchers2.AppDispatchers
import app.navigation2.RootRouter
import app.shop.utils.UserAgentHolder
import app.state2.MapStateKeeper
import career.CareerStoreFactory
import career.CareerStoreProvider
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.caldefen.R
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class CareerScreenTest {

    /**
     * One object implements both dispatcher interfaces, so it can serve the store provider and the
     * binder alike; every dispatcher is Unconfined.
     */
    private object Inline : AppDispatchers, DispatchersProvider {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val ui: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun theScreenOpensTheVacanciesPageAndTheBackArrowLeavesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The layout is inflated from this activity below, so it gets the MaterialComponents theme
        // set here.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val router = RootRouter()
        val commands = mutableListOf<Command>()
        // The navigator holder passes the router's commands to this navigator, which records every
        // batch in order.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(applied: Array<out Command>) {
                commands += applied
            }
        })
        val store = CareerStoreFactory(DefaultStoreFactory, MapStateKeeper(), CareerStoreProvider(Inline)).createStore()
        val binder = CareerBinder(store, Inline, router)
        // Inflated without a parent and then set as the activity's content, so the views are
        // attached to a window.
        val binding = WebViewScreenBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.fragment_career, null)
        )
        activity.setContentView(binding.root)

        binder.bindView(CareerView(UserAgentHolder()) { binding })
        // Draining the main looper runs everything posted to it, so the bound view is rendered
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Careers", binding.actionBar.title.text.toString())
        // Robolectric's WebView shadow keeps the last URL passed to loadUrl.
        assertEquals("https://retail.example/m/employees/", shadowOf(binding.webView).lastLoadedUrl)
        assertTrue(commands.isEmpty())

        binding.actionBar.backIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless the back click produced exactly one command.
        assertTrue(commands.single() is Back)
    }
}
