/*
 * Builds MyCouponsStore with a repository returning one "Drinks" category holding coupon c1, a
 * reference service recording deleted ids in readOnServer, and a user service backed by the `user`
 * field starting at discountsNew 2. The background dispatcher only queues blocks. runQueued drains
 * them in FIFO order, so the test subscribes to labels before any executor work runs and decides
 * when each step happens. RegistryStateKeeper needs a real activity, built here with Robolectric.
 * Opening c1 should emit one dialog label, mark the coupon viewed, delete c1 on the server and
 * lower discountsNew from 2 to 1.
 */
package app.coupons.store

import androidx.fragment.app.FragmentActivity
import app.api2.CouponCategoryRepository
import app.api2.ReferenceDataService
import app.api2.UserService
import app.deeplink.ActionPayloadMapper
import app.dispatchers2.AppDispatchers
import app.savedstate.RegistryStateKeeper
import app.subscribe.Subscriber
import app.usecase2.DecreaseUnreadDiscountsUserLocalUseCase
import coupons.GetCouponCategoriesUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore.Event
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class MyCouponsStoreTest {

    /** Holds the executor's work until the test has subscribed to the labels. */
    private val queued = ArrayDeque<Runnable>()
    private val dispatchers = object : AppDispatchers {
        // Each background() call creates a new dispatcher, but all of them share the same `queued`
        // deque.
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued += block
            }
        }
        // Main work is Unconfined, so only background work waits for runQueued.
        override fun main() = Dispatchers.Unconfined
    }
    private val coupon = CouponDomain(
        id = "c1", title = "Tea -10%", description = "On any tea", image = "", firstColor = "#FFFFFF",
        promoCode = "", expiredDate = null, until = null, isHot = false, hints = emptyList(), viewed = false,
        buttonText = "", action = "", reference = "",
    )
    private val repository = object : CouponCategoryRepository {
        override suspend fun getCouponCategories() = listOf(CouponCategoryDomain("Drinks", listOf(coupon)))
    }
    private val readOnServer = mutableListOf<String>()
    private val references = object : ReferenceDataService {
        override suspend fun getReferenceItems() = emptyList<notifications.NotificationModel>()
        override suspend fun deleteReferenceItem(id: String) {
            readOnServer += id
        }
        override suspend fun getReferenceItemsCached() = emptyList<notifications.NotificationModel>()
    }
    private var user = User(discountsNew = 2)
    private val users = object : UserService {
        override suspend fun refreshUser() = user
        override suspend fun getUser() = user
        override fun observeUser() = flowOf<User?>(user)
        // The saved user replaces the test's field, so the later check reads what the store wrote.
        override suspend fun saveUser(user: User) {
            this@MyCouponsStoreTest.user = user
        }
        override suspend fun clearUser() = Unit
    }
    private val labels = mutableListOf<Event>()

    private fun runQueued() {
        // Blocks queued while others run are drained in the same loop, so it returns only once no
        // work is left.
        while (queued.isNotEmpty()) queued.removeFirst().run()
    }

    @Test
    fun openingACouponShowsItsDialogAndCountsItAsRead() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = MyCouponsStoreFactory(
            DefaultStoreFactory,
            RegistryStateKeeper(activity),
            MyCouponsExecutorsFactory(
                GetCouponCategoriesUseCase(repository, Dispatchers.Unconfined), dispatchers, references,
                ActionPayloadMapper(), MainScreenPayloadNotifier(), DecreaseUnreadDiscountsUserLocalUseCase(users, Dispatchers.Unconfined),
            ),
        ).create()
        store.subscribeToEvents(object : Subscriber<Event> {
            override fun onNext(value: Event) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        // Runs the initial load that was queued during create.
        runQueued()
        assertEquals(listOf("c1"), store.state.items.single().coupons.map { it.id })

        store.accept(MyCouponsStore.Intent.OnCouponClicked("c1"))
        runQueued()

        // single() also checks that the click produced exactly one label.
        assertEquals(Event.ShowCouponDialog("c1", "Tea -10%", "On any tea", "", null), labels.single())
        assertTrue(store.state.items.single().coupons.single().viewed)
        assertEquals(listOf("c1"), readOnServer)
        // The unread count drops from 2 to 1 for the one coupon opened.
        assertEquals(1, user.discountsNew)
    }
}
