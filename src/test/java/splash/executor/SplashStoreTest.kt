/*
 * Exercises the splash store's start for a signed-in user, a signed-out user, and a user cache
 * that throws. startedStore builds the store over a fake user service and preferences holding the
 * authorized flag, then subscribes to navigation labels. Only after that does it drain the
 * background work held in queued, so the start-up label is captured by the subscriber. The fake
 * proxy records the argument of any onFailure call in logged, which is how the AuthCallback's
 * error reports are seen.
 */
package splash.executor

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.api2.UserService
import app.auth.IsLoggedInUseCase
import app.dispatchers2.AppDispatchers
import app.savedstate.RegistryStateKeeper
import app.splash.SplashStoreProvider
import app.subscribe.Subscriber
import app.sync.AuthCallback
import app.usecase.common.preferences
import app.usecase2.GetLocalUserUseCase
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.splash.store.SplashStore
import ru.caldefen.domain.feature.splash.store.SplashStore.Navigation
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class SplashStoreTest {

    /** Holds the executor's work until the test has subscribed to the labels. */
    private val queued = ArrayDeque<Runnable>()
    private val dispatchers = object : AppDispatchers {
        // Each dispatched block is queued instead of run; the tests drain the queue themselves
        // after subscribing or sending events.
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued += block
            }
        }
        override fun main() = Dispatchers.Unconfined
    }
    private val logged = mutableListOf<Throwable>()
    private val labels = mutableListOf<Navigation>()

    /**
     * Every method of the faked interface returns answer(name), whatever its arguments. onFailure
     * calls also log their first argument before answering.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "onFailure") logged += args!![0] as Throwable
            answer(method.name)
        } as T

    private fun startedStore(authorized: Boolean, user: () -> User): SplashStore {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = SplashStoreProvider.createStore(
            SplashStoreFactory(
                DefaultStoreFactory,
                RegistryStateKeeper(activity),
                SplashExecutorsFactory(
                    GetLocalUserUseCase(fake<UserService> { user() }),
                    IsLoggedInUseCase(preferences(mutableMapOf("authorized" to authorized))),
                    fake<AuthCallback> { Unit },
                    dispatchers,
                ),
            )
        )
        store.subscribeToEvents(object : Subscriber<Navigation> {
            override fun onNext(value: Navigation) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        // Runs start-up work after subscribing; a block that dispatches more work appends to
        // queued and runs in the same loop.
        while (queued.isNotEmpty()) queued.removeFirst().run()
        return store
    }

    @Test
    fun signedInUserIsGreetedByNameThenTheMainScreenOpensWithTheDynamicLink() {
        val store = startedStore(authorized = true) { User(firstName = "Anna", discountsNew = 0) }
        assertEquals("Anna", store.state.userName)
        assertEquals(listOf<Navigation>(Navigation.Skip), labels)

        val link = Uri.parse("https://example.org/promo/7")
        // A link received before the greeting ends is expected to be carried into the main-screen
        // navigation, together with the extras passed at the animation's end.
        store.accept(SplashStore.SplashEvent.OnDynamicLinkReceived(link))
        store.accept(SplashStore.SplashEvent.OnGreetingAnimationEnd(null, mapOf("k" to "v")))
        while (queued.isNotEmpty()) queued.removeFirst().run()

        assertEquals(Navigation.OpenMainScreen(null, mapOf("k" to "v"), link), labels.last())
    }

    @Test
    fun signedOutUserSkipsWithoutReadingTheCachedUser() {
        // The user lambda throws if called, so the test fails if the signed-out path reads the
        // cache.
        val store = startedStore(authorized = false) { error("the cached user is not read when signed out") }
        assertEquals("", store.state.userName)
        assertEquals(listOf<Navigation>(Navigation.Skip), labels)
    }

    @Test
    fun aBrokenUserCacheIsLoggedAndTheSplashStillMovesOn() {
        val failure = IllegalStateException("no user row")
        // The thrown failure is expected to reach AuthCallback.onFailure, leave the name empty,
        // and still emit Skip.
        val store = startedStore(authorized = true) { throw failure }
        assertEquals(listOf(failure), logged)
        assertEquals("", store.state.userName)
        assertEquals(listOf<Navigation>(Navigation.Skip), labels)
    }
}
