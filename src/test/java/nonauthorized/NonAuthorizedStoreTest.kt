/*
 * Each case builds a fresh guest-gate store with a FAVORITE payload, stored preferences holding
 * one AuthMethod, and an AuthService that fails on any call. labelsFor then feeds the given
 * intents and returns the labels emitted. The cases differ only in the stored method and the
 * intents, so each label follows from those two inputs.
 */
package nonauthorized

import app.api2.AuthService
import app.auth.FetchAuthTypeUseCase
import app.auth.GetSessionUseCase
import app.dispatchers2.AppDispatchers
import app.model3.AuthMethod
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase.common.preferences
import feature.nonauthorized.di.NonAuthorizedStoreProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore.NonAuthorizedIntent
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore.NonAuthorizedNews
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import store.DefaultStoreFactory

/** Job 5: the guest gate leads to the sign-in the server asks for, to registration, or away. */
class NonAuthorizedStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor work runs inside accept and the labels are
     * ready as soon as labelsFor returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * The stored "authMethod" preference is the only input that varies between stores built here.
     */
    private fun labelsFor(authMethod: AuthMethod, vararg intents: NonAuthorizedIntent): List<NonAuthorizedNews> {
        val prefs = preferences(mutableMapOf("authMethod" to authMethod))
        // Any AuthService call throws an IllegalStateException named after the method, so no
        // server answer can feed the labels checked below.
        val auth = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, m, _ ->
            error(m.name)
        } as AuthService
        val payload = NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.FAVORITE)
        val store = NonAuthorizedStoreProvider.createStore(
            NonAuthorizedStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                NonAuthorizedExecutorsFactory(payload, Inline, FetchAuthTypeUseCase(auth, prefs, Dispatchers.Unconfined), GetSessionUseCase(prefs)),
                payload,
            )
        )
        // The error type comes from the payload and is already in the state before any intent.
        assertEquals(NonAuthorizedPayload.ErrorType.FAVORITE, store.state.errorType)
        val labels = mutableListOf<NonAuthorizedNews>()
        // The subscription is made after creation, so only labels from the given intents are
        // returned.
        store.subscribeToEvents(subscribe { labels += this })
        intents.forEach(store::accept)
        return labels
    }

    @Test
    fun loginOpensTheSignInTheServerNames() {
        // Dismiss with SMS stored leads to NavigateToLoginBySms(null). With PASSWORD stored, the
        // same intent leads to NavigateToLogin(null).
        assertEquals(
            listOf<NonAuthorizedNews>(NonAuthorizedNews.NavigateToLoginBySms(null)),
            labelsFor(AuthMethod.SMS, NonAuthorizedIntent.Dismiss)
        )
        assertEquals(
            listOf<NonAuthorizedNews>(NonAuthorizedNews.NavigateToLogin(null)),
            labelsFor(AuthMethod.PASSWORD, NonAuthorizedIntent.Dismiss)
        )
    }

    @Test
    fun registerAndCloseLeaveTheGate() {
        // Exit gives NavigateToRegister, and Load gives Close carrying the payload's FAVORITE
        // error type. Labels arrive in intent order.
        assertEquals(
            listOf(
                NonAuthorizedNews.NavigateToRegister(null),
                NonAuthorizedNews.Close(NonAuthorizedPayload.ErrorType.FAVORITE)
            ),
            labelsFor(AuthMethod.SMS, NonAuthorizedIntent.Exit, NonAuthorizedIntent.Load)
        )
    }
}
