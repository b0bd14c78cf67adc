/*
 * Tests the privacy-policy dialog store on Robolectric. Connectivity reports Wi-Fi on the active
 * network, so the connectivity check passes. The preferences start with the agreement flag false.
 * The store is built with inline dispatchers and real use cases over those preferences. After
 * `Accept`, reading the flag through `ReadBooleanFlagUseCase` must give true, and the only label
 * must be `Success`.
 */
package app.privacypolicy

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dispatchers2.AppDispatchers
import app.network.ConnectivityInterceptor
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase.common.preferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import privacypolicy.PrivacyPolicyDialogStoreProvider
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.Action
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.News
import settings.CheckConnectivityUseCase
import settings.ReadBooleanFlagUseCase
import settings.SaveBooleanFlagUseCase
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyDialogStoreTest {

    /**
     * Both dispatchers are Unconfined, so the executor's work runs on the calling thread within
     * `accept`.
     */
    private object Inline : AppDispatchers {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun acceptSavesTheFlagTheSdkStartReadsAndClosesTheDialog() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(ConnectivityManager::class.java)!!
        // Wi-Fi transport is added to fresh capabilities, which are then attached to the active
        // network.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The same preferences object is used for saving here and for reading in the assertion.
        val prefs = preferences(mutableMapOf("agreementAccepted" to false))
        val store = PrivacyPolicyDialogStoreProvider.createStore(
            PrivacyPolicyDialogComponent(
                DefaultStoreFactory,
                MapStateKeeper(),
                PrivacyPolicyDialogExecutorsFactory(
                    Inline,
                    SaveBooleanFlagUseCase(prefs),
                    CheckConnectivityUseCase(ConnectivityInterceptor(connectivity))
                )
            )
        )
        val labels = mutableListOf<News>()
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        store.accept(Action.Accept)

        // Reading through a separate use case shows the flag was written to the shared
        // preferences.
        assertTrue(ReadBooleanFlagUseCase(prefs)(Unit))
        // Exactly one label, `Success`, follows `Accept`.
        assertEquals(listOf<News>(News.Success), labels)
    }
}
