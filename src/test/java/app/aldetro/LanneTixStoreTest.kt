/*
 * Builds the raffle store over real use cases and executors with a fake RatingService, then drives
 * it with intents. The list call always returns two prizes, and the summary call returns whatever
 * result the test passes. One test therefore sees the won prize published as an effect, and the
 * other sees a null result turn into an error. Unconfined dispatchers run all work inside the call
 * that creates the store or accepts an intent, so assertions can follow at once.
 */
package app.aldetro

import androidx.fragment.app.FragmentActivity
import app.api2.RatingService
import app.dispatchers2.AppDispatchers
import app.lannetix.LanneTixStoreProvider as LanneTixStores
import app.prize.LanneTixStatusUseCase
import app.prize.LanneTixUseCase
import app.savedstate.RegistryStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raffle.LanneTix
import raffle.LanneTixResult
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Effect
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Intent
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class LanneTixStoreTest {

    private val dispatchers = object : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun store(result: LanneTixResult?) = LanneTixStores.createStore(
        LanneTixStoreProvider(
            DefaultStoreFactory,
            RegistryStateKeeper(activity),
            LanneTixExecutorsFactory(
                dispatchers,
                LanneTixUseCase(service(result), Dispatchers.Unconfined),
                LanneTixStatusUseCase(service(result), Dispatchers.Unconfined)
            )
        )
    )

    /**
     * Each call builds a new service object, and both use cases receive the same result.
     */
    private fun service(result: LanneTixResult?) = object : RatingService {
        override suspend fun getRatingSummary() = result
        override suspend fun getRatingList() = LanneTix("Raffle", "Win a discount", listOf("10%", "15%"))
    }

    @Test
    fun startShowsThePrizesAndLoadPublishesTheWonPrize() {
        val store = store(LanneTixResult(1, "CODE"))
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        // Creating the store has already loaded the prize list, so the state holds both items and
        // is no longer loading.
        assertEquals(listOf("10%", "15%"), store.state.raffleItems)
        assertFalse(store.state.isLoading)

        store.accept(Intent.Load)
        assertEquals(listOf<Effect>(Effect.LanneTix(1, "CODE")), effects)
    }

    @Test
    fun missingResultIsAnErrorAndEndsLoading() {
        val store = store(null)
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        store.accept(Intent.Load)
        // There must be exactly one effect, of type ProcessError; single() also fails when there
        // are none or more than one.
        assertTrue(effects.single() is Effect.ProcessError)
        assertFalse(store.state.isLoading)
    }
}
