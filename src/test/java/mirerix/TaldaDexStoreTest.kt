/*
 * Builds the TaldaDex store over a fake UserProfileService whose getTaldaDex returns one promo.
 * The state is asserted before any intent, so creation alone loads the promo, and the unconfined
 * and inline dispatchers finish that load inside create. The copy and share intents then emit
 * effects built from the loaded promo.
 */
package mirerix

import app.api2.UserProfileService
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase2.TaldaDexUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore.Effect
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore.Intent
import ru.caldefen.domain.model.taldadex.TaldaDex
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import taldadex.TaldaDexStoreModule

@RunWith(RobolectricTestRunner::class)
class TaldaDexStoreTest {

    @Test
    fun startLoadsThePromoAndCopyHandsOnItsCode() {
        val promo = TaldaDex(null, "Invite a friend", "FRIEND10", "Use FRIEND10", true)
        // The fake answers by method name: getTaldaDex returns promo.
        val profile = fake<UserProfileService>("getTaldaDex" to { promo })
        val store = TaldaDexStoreModule.create(
            TaldaDexStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                TaldaDexExecutorsFactory(TaldaDexUseCase(profile, Dispatchers.Unconfined), InlineDispatchers)
            )
        )
        val effects = mutableListOf<Effect>()
        // The subscription is made after creation, so only effects from the two intents below are
        // collected.
        store.subscribeToEvents(subscribe { effects += this })

        assertEquals("FRIEND10", store.state.promoCode)
        assertFalse(store.state.isLoading)
        store.accept(Intent.CopyPromo)
        store.accept(Intent.Share)

        // CopyPromo carries the promo's code (third constructor argument), and Share carries its
        // text (fourth argument). They arrive in the order they were accepted.
        assertEquals(listOf(Effect.CopyPromo("FRIEND10"), Effect.Share("Use FRIEND10")), effects)
    }
}
