/*
 * Checks the ValroRio store built over a real gift card cache. Its state starts from the order
 * data already in the cache. Each text event updates only its own field and writes the whole order
 * back. Both dispatchers are Unconfined, so the state and the cache can be asserted straight after
 * accept.
 */
package app.valrorio

import androidx.fragment.app.FragmentActivity
import app.dispatchers2.AppDispatchers
import app.giftcard.datasource.GiftCardLocalDataSourceImpl
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveOrderDataUseCase
import app.giftcard2.GiftCardData
import app.savedstate.RegistryStateKeeper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore.Event
import store.DefaultStoreFactory
import valrorio.ValroRioStoreModule

@RunWith(RobolectricTestRunner::class)
class ValroRioStoreTest {

    /**
     * Both background and main run inline on the calling thread.
     */
    private val dispatchers = object : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * A FragmentActivity that has been set up, handed to RegistryStateKeeper.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun eachTextGoesToItsOwnFieldAndIntoTheOrderCache() {
        val cache = GiftCardLocalDataSourceImpl()
        // Seeded first, so the initial recipient must come from the cache and not from defaults.
        cache.saveOrderData(GiftCardData(toWhomText = "Anna"))
        val store = ValroRioStoreModule.create(
            ValroRioStoreFactory(
                DefaultStoreFactory,
                RegistryStateKeeper(activity),
                ValroRioExecutorsFactory(dispatchers, GetOrderDataProvider(cache), SaveOrderDataUseCase(cache))
            )
        )
        assertEquals("Anna", store.state.toWhomText)

        store.accept(Event.OnFromWhomTextUpdated("Ivan"))
        store.accept(Event.OnCongratulationsTextUpdated("Happy birthday"))

        assertEquals(Triple("Anna", "Ivan", "Happy birthday"), store.state.run { Triple(toWhomText, fromWhomText, congratulationsText) })
        // After the two events the cache holds all three texts, so the saved order keeps the
        // seeded recipient as well.
        assertEquals(GiftCardData("Anna", "Ivan", "Happy birthday"), cache.getOrderData())
    }
}
