/*
 * Inflates the login layout, binds it to LoginViewModel through LoginPresenter, and clicks the
 * sign-in button. AnsweringStore answers that click with one preset effect. A Cicerone navigator
 * records the router's commands, and the view model's events collect in shown, so each test sees
 * where the answer went: navigation on success, an error event on refusal. The main looper is
 * idled after binding and again after the click, so posted work runs before the asserts.
 */
package app.login.state

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LoginBinding
import app.di2.LayoutIds
import app.navigation2.RootRouter
import app.subscribe.Subscriber
import app.subscribe.VoidAction
import app.subscribe.subscribe
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginAction
import support.GetSupportPhoneUseCase

/** Job 2 on the screen: the sign-in button reaches the store, and its answer opens the main screen or shows the error. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * The Material Components theme is needed so that the material widgets in the login layout can
     * inflate.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /** The store at the edge: it answers the sign-in click with the label given. */
    private class AnsweringStore(private val answer: LoginStore.LoginEffect) : LoginStore {
        // Subscribers are never removed, because the VoidAction each subscription returns does
        // nothing.
        private val observers = mutableListOf<Subscriber<in LoginStore.LoginEffect>>()
        override val state = LoginStore.State(result = null)
        override fun isDisposed() = false
        override fun dispose() = Unit
        // Only the sign-in click triggers the answer, which goes synchronously to every
        // subscriber; text-change actions are ignored.
        override fun accept(intent: LoginAction) {
            if (intent == LoginAction.OnLoginClicked) observers.forEach { it.onNext(answer) }
        }
        override fun subscribeToState(observer: Subscriber<in LoginStore.State>): VoidAction {
            // Replays the fixed state once on subscription; it never changes afterwards.
            observer.onNext(state)
            return VoidAction {}
        }
        override fun subscribeToEvents(observer: Subscriber<in LoginStore.LoginEffect>): VoidAction {
            observers += observer
            return VoidAction {}
        }
    }

    /**
     * The same router is shared by Cicerone and the view model, so the view model's navigation
     * reaches the recording navigator.
     */
    private val router = RootRouter()
    private val applied = mutableListOf<Command>()
    /**
     * With no import of its own, LoginEffect here resolves to this package's view-model type, not
     * LoginStore.LoginEffect.
     */
    private val shown = mutableListOf<LoginEffect>()

    private fun signIn(answer: LoginStore.LoginEffect) {
        // The navigator is set before the view model exists, so commands issued on the click are
        // applied at once instead of being buffered by the holder.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        val dispatchers = object : DispatchersProvider {
            override val io = Dispatchers.Unconfined
            override val ui = Dispatchers.Unconfined
        }
        val viewModel = LoginViewModel(AnsweringStore(answer), dispatchers, GetSupportPhoneUseCase(), ErrorHandler(), router)
        viewModel.events.subscribe(subscribe { shown += this })
        // The throwaway parent gives the root proper layout params without attaching it, since
        // attachToRoot is false.
        val root = LayoutInflater.from(context).inflate(LayoutIds.fragment_login, FrameLayout(context), false)
        val binding = LoginBinding.bind(root)
        viewModel.bindView(LoginPresenter { binding })
        // Runs the work that bindView posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSignInThatSucceedsMakesTheMainScreenTheNewRoot() {
        signIn(LoginStore.LoginEffect.BackToMain(null))

        // Success issues exactly two commands, BackTo followed by Replace.
        assertEquals(listOf(BackTo::class, Replace::class), applied.map { it::class })
        // A successful sign-in produces no view event.
        assertEquals(emptyList<LoginEffect>(), shown)
    }

    @Test
    fun aRefusedSignInShowsTheErrorAndStaysOnTheScreen() {
        signIn(LoginStore.LoginEffect.ProcessError(DomainException("Wrong password")))

        // A refusal issues no navigation command at all.
        assertEquals(emptyList<Command>(), applied)
        // Exactly one event is emitted, and it is ShowError.
        assertEquals(true, shown.single() is LoginEffect.ShowError)
    }
}
