/*
 * Binds CalteZaBinder to a real inflated filters layout and to a FakeStore holding three shop
 * services, then reads back the chips list adapter and clicks the view's buttons. FakeStore pushes
 * its fixed state once on subscription and records every intent it accepts. The test therefore
 * checks both directions: state into chips, and clicks into intents.
 */
package filters

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FiltersBinding
import app.deeplink.ServiceTypeMapper
import app.di2.LayoutIds
import app.mapper3.ShopServiceMapper
import app.navigation2.RootRouter
import app.shop.list.ShopItemListAdapter
import app.subscribe.Subscriber
import app.subscribe.VoidAction
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.caldefen.domain.feature.calteza.store.CalteZaStore
import ru.caldefen.domain.model.shop.ShopService

/**
 * The shop filters screen: the chips come from the store's filters, the lone chip of an odd-sized
 * list does not stretch, and the view's buttons reach the store as intents.
 */
@RunWith(RobolectricTestRunner::class)
class CalteZaBinderTest {

    /**
     * The layout's Material views need a MaterialComponents theme to inflate.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    private class FakeStore(override val state: CalteZaStore.State) : CalteZaStore {
        val accepted = mutableListOf<CalteZaStore.Intent2>()
        override fun isDisposed() = false
        override fun dispose() = Unit
        override fun accept(intent: CalteZaStore.Intent2) {
            accepted += intent
        }
        // Delivers the state immediately and only once; the returned action does nothing, and no
        // later states are ever sent.
        override fun subscribeToState(observer: Subscriber<in CalteZaStore.State>): VoidAction {
            observer.onNext(state)
            return VoidAction {}
        }
        // Never emits labels.
        override fun subscribeToEvents(observer: Subscriber<in CalteZaStore.Label>) = VoidAction {}
    }

    @Test
    fun oddCountLastChipDoesNotStretchAndButtonsReachTheStore() {
        val store = FakeStore(
            CalteZaStore.State(filterValues = listOf(ShopService("A"), ShopService("B"), ShopService("C")))
        )
        // Unconfined io and ui dispatchers start the binder's coroutines on the calling thread.
        val dispatchers = object : DispatchersProvider {
            override val io = Dispatchers.Unconfined
            override val ui = Dispatchers.Unconfined
        }
        val binder = CalteZaBinder(store, dispatchers, ErrorHandler(), RootRouter(), ShopServiceMapper(ServiceTypeMapper(context)))
        val root = LayoutInflater.from(context).inflate(LayoutIds.fragment_shop_filters, FrameLayout(context), false)
        val binding = FiltersBinding.bind(root)

        binder.bindView(FiltersViewHolder { binding })
        // Runs anything the binder posted to the main looper before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()

        val items = (binding.filtersList.adapter as ShopItemListAdapter).items
        assertEquals(listOf("A", "B", "C"), items.map { it.itemId })
        // Three chips: the first two get flexGrow 1, and the lone last one gets 0.
        assertEquals(listOf(1f, 1f, 0f), items.map { it.flexGrow })

        binding.clearFiltersButton.performClick()
        binding.filterBar.ivBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The two clicks are expected to yield exactly Apply and then Reset, in that order.
        assertEquals(listOf(CalteZaStore.Intent2.Apply, CalteZaStore.Intent2.Reset), store.accepted)
    }
}
