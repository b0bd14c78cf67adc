/*
 * Runs PreferencesStore on the Robolectric application. One test follows the signed-in flow and
 * isAuthorized while the token is set, cleared and set to null. The other checks that a saved city
 * is the first value the city-change flow gives.
 */
package app.identity

import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.model.city.CityDetails

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {

    /**
     * PreferencesStore needs a callback; every method here does nothing.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    private val preferences = PreferencesStore(RuntimeEnvironment.getApplication(), logger)

    @Test
    fun theSignedInStateFollowsTheStoredToken() {
        val seen = mutableListOf<Boolean>()
        // The collector is launched on Unconfined, and the expected list relies on each change
        // reaching seen before the next preference call returns.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { preferences.observeLoggedIn().collect { seen += it } }

        preferences.setToken("token-1") // sign-in or registration
        preferences.clearSession() // logout, deleted account
        preferences.setToken("token-2")
        val signedIn = preferences.isAuthorized()
        preferences.setToken(null) // the server refused the token
        job.cancel()

        // The first false is the state before any token is set. After it comes one entry for each
        // change: set, clear, set and null.
        assertEquals(listOf(false, true, false, true, false), seen)
        assertEquals(true, signedIn)
        assertEquals(false, preferences.isAuthorized())
    }

    @Test
    fun theSavedCityComesFirst() {
        preferences.setCurrentCity(CityDetails(id = "1", name = "Moscow"))

        // withTimeoutOrNull limits the wait to one second; if nothing arrives, first is null and
        // the name check fails instead of hanging.
        val first = runBlocking { withTimeoutOrNull(1_000) { preferences.observeCityChanges().first() } }

        assertEquals("Moscow", first?.name)
    }
}
