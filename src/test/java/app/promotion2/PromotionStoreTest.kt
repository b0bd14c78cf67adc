/*
 * Drives PromotionStore through its factory with a fake PromotionService and fake preferences, and
 * collects every emitted Label in one list that each test checks in order. start builds a new
 * store on each call, but all stores append to the same labels and requestedItems lists, so a test
 * that starts two stores sees their labels in emission order. Inline dispatchers and
 * Dispatchers.Unconfined are used so the test can read loaded state right after start returns.
 */
package app.promotion2

import app.api2.PromotionService
import app.auth.IsLoggedInUseCase
import app.promo3.GetPromoUseCase
import app.promotion3.StickerPromotionArgs
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import gk.SponsorNotifier
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.promotion.store.PromotionStore
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Intent2
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Label
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.promo.Promotion
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class PromotionStoreTest {

    /**
     * Records the second argument of each getPromotion call; the cast keeps a null argument as
     * null.
     */
    private val requestedItems = mutableListOf<String?>()
    private val labels = mutableListOf<Label>()

    private fun start(promotion: Promotion, signedIn: Boolean = true): PromotionStore {
        val service = fake<PromotionService>("getPromotion" to { args ->
            requestedItems += args[1] as String?
            promotion
        })
        // isAuthorized answers with the signedIn value fixed when the store is started.
        val preferences = fake<UserPreferences>("isAuthorized" to { signedIn })
        val store = PromotionStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            PromotionExecutorsFactory(
                InlineDispatchers,
                GetPromoUseCase(service, Dispatchers.Unconfined),
                IsLoggedInUseCase(preferences),
                SponsorNotifier()
            )
        ).create()
        // Subscribed right after create and before any intent is accepted.
        store.subscribeToEvents(subscribe { labels += this })
        return store
    }

    @Test
    fun openingLoadsThePromotionAndAStickerItemShowsItsQrCode() {
        val opened = Promotion.PromotionItem(id = "1", name = "Cup", qrCode = "QR-1", description = "A cup", isOpen = true)
        val closed = Promotion.PromotionItem(id = "2", name = "Plate", qrCode = "QR-2", isOpen = false)
        // The promotion holds one open and one closed item.
        val store = start(Promotion(promoName = "Stickers", items = listOf(opened, closed)))

        assertEquals("Stickers", store.state.promotion.promoName)
        assertEquals(false, store.state.isLoading)
        // Three intents follow, but the expected list has only two labels: the QR code of the
        // closed item and the card of the opened one.
        store.accept(Intent2.OnActivateClicked(closed))
        store.accept(Intent2.OnPromoItemClicked(closed))
        // The expected StickerPromotionArgs has an empty first value, then the item's name and
        // description; the item's id and qrCode are not part of it.
        store.accept(Intent2.OnPromoItemClicked(opened))

        // Only an opened item shows its card; the closed one is skipped.
        assertEquals(
            listOf(Label.ShowQrCode("QR-2"), Label.ShowPromoItem(StickerPromotionArgs("", "Cup", "A cup"))),
            labels
        )
    }

    @Test
    fun backClosesWhenSignedInAndAsksToSignInOtherwise() {
        // Two separate stores append to the shared labels list, so Closed from the signed-in store
        // must come before the sign-in request from the guest store.
        start(Promotion(), signedIn = true).accept(Intent2.Back)
        start(Promotion(), signedIn = false).accept(Intent2.Back)

        assertEquals(
            listOf(Label.Closed, Label.OpenNotAuthorizedScreen(NonAuthorizedPayload.ErrorType.PROMO)),
            labels
        )
    }
}
