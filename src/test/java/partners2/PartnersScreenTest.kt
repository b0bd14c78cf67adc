/*
 * Runs the partners screen on a real FragmentActivity. A store and PartnersBinder are bound to the
 * inflated layout, the RecyclerView is laid out, and its item names are compared with the
 * partners_names string array. A tap on the second item must send exactly one Forward command
 * through RootRouter. The screen in that command is a NavigationResult whose intent is
 * ACTION_VIEW, and a recording Cicerone navigator captures every command.
 */
package partners2

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ItemPartnerBinding
import app.binding.PartnersBinding
import app.deeplink.StringFormatter
import app.dispatchers2.AppDispatchers
import app.navigation2.RootRouter
import app.navigation3.NavigationResult
import app.partners.PartnersExecutorsFactory
import app.partners.PartnersStoreFactory
import app.state2.MapStateKeeper
import app.sync.AuthCallback
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import partners.PartnersStoreModule
import ru.caldefen.R
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class PartnersScreenTest {

    /**
     * One object serves as AppDispatchers for the store's executors and as DispatchersProvider for
     * the binder. All four dispatchers are Unconfined.
     */
    private object Inline : AppDispatchers, DispatchersProvider {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val ui: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private object NoAuth : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    @Test
    fun theScreenListsThePartnersByNameAndATapOpensThatPartnersSite() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val router = RootRouter()
        val commands = mutableListOf<Command>()
        // Cicerone holds commands back while no navigator is set. Setting this recording navigator
        // first lets the click's command be applied, and captured, at once.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(applied: Array<out Command>) {
                commands += applied
            }
        })
        val store = PartnersStoreModule.create(
            PartnersStoreFactory(DefaultStoreFactory, MapStateKeeper(), PartnersExecutorsFactory(Inline))
        )
        val binder = PartnersBinder(store, Inline, router, StringFormatter(activity, NoAuth))
        val binding = PartnersBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.fragment_partners, null)
        )
        // Attaches the inflated root to the activity window, so the list can be measured and laid
        // out.
        activity.setContentView(binding.root)

        binder.bindView(PartnersViewHolder { binding })
        shadowOf(Looper.getMainLooper()).idle()
        val list = binding.partnersList
        // RecyclerView creates item views only during layout. An exact 1080 by 1920 pass makes the
        // children exist, and the assertion below needs every partner to fit in that height.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        // Reads each child's name in layout order, which must match the array's order.
        val names = (0 until list.childCount).map {
            ItemPartnerBinding.bind(list.getChildAt(it)).nameView.text.toString()
        }
        assertEquals(activity.resources.getStringArray(R.array.partners_names).toList(), names)

        // Adapter position 1 is the second partner. The !! throws if that holder was never laid
        // out.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() requires exactly one command. The casts fail if it is not a Forward to a
        // NavigationResult.
        val opened = (commands.single() as Forward).screen as NavigationResult
        val intent = opened.createIntent(activity)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://chmknn.ru/", intent.dataString)
    }
}
