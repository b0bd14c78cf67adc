/*
 * Builds the gift card value store over real use cases that share one in-memory gift card cache,
 * with a faked service supplying the card settings. Creating the store loads the cards and stores
 * the payment methods in the cache. Picking a position saves that card and its position into the
 * cache for the following step and completes with a label. A failed load leaves an empty, idle
 * screen, and dismiss ends with a cancel label.
 */
package app.cardvalue2

import app.api2.GiftCardService
import app.giftcard.datasource.GiftCardLocalDataSourceImpl
import app.giftcard.usecase.ClearGiftCardDataUseCase
import app.giftcard.usecase.GetCertificateUseCase
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveGiftCardUseCase
import app.giftcard.usecase.SaveOrderDataUseCase
import app.giftcard.usecase.SavePaymentMethodsUseCase
import app.giftcard2.CertificatesData
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.giftcard.GiftCard
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class CardValueStoreTest {

    private val cards = listOf(GiftCard("c500", "img500", 500f), GiftCard("c1000", "img1000", 1000f))

    private fun createStore(cache: GiftCardLocalDataSourceImpl, service: GiftCardService): CardValueStore {
        // One provider goes both to the executors and to the store factory, so both read the same
        // order data from the cache.
        val orderData = GetOrderDataProvider(cache)
        return CardValueStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            CardValueExecutorsFactory(
                GetCertificateUseCase(service, Dispatchers.Unconfined),
                InlineDispatchers,
                ClearGiftCardDataUseCase(cache),
                SaveGiftCardUseCase(cache),
                SavePaymentMethodsUseCase(cache),
                SaveOrderDataUseCase(cache),
                orderData,
            ),
            orderData,
        ).createStore()
    }

    @Test
    fun loadsTheCardsAndThePickedOneIsKeptForTheNextStep() {
        // A fresh cache for each test, read back below to see what the store saved.
        val cache = GiftCardLocalDataSourceImpl()
        val service = fake<GiftCardService>("getGiftCardSettings" to { CertificatesData(cards, listOf(PaymentCode.ONLINE)) })
        val store = createStore(cache, service)
        val labels = mutableListOf<CardValueStore.Outcome>()
        store.subscribeToEvents(subscribe { labels += this })

        assertEquals(cards, store.state.cardList)
        assertEquals(false, store.state.loading)
        assertEquals(listOf(PaymentCode.ONLINE), cache.getPaymentMethods())

        // Position 1 picks the second card, c1000 worth 1000, so the cache must hold cards[1] and
        // order data with position 1.
        store.accept(CardValueStore.Action2.NavigateToCongratulationsScreen(1))

        assertEquals(cards[1], cache.getGiftCard())
        assertEquals(1, cache.getOrderData()?.cardPosition)
        assertEquals(1, store.state.position)
        assertEquals(listOf<CardValueStore.Outcome>(CardValueStore.Outcome.Completed), labels)
    }

    @Test
    fun aFailedLoadHidesTheLoaderAndBackCancels() {
        val cache = GiftCardLocalDataSourceImpl()
        val service = fake<GiftCardService>("getGiftCardSettings" to { throw IllegalStateException("offline") })
        val store = createStore(cache, service)
        val labels = mutableListOf<CardValueStore.Outcome>()
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        // The failure still ends loading and leaves the card list empty.
        assertEquals(false, store.state.loading)
        assertEquals(emptyList<GiftCard>(), store.state.cardList)

        store.accept(CardValueStore.Action2.Dismiss)

        // After the clear above, only the dismiss outcome remains.
        assertEquals(listOf<CardValueStore.Outcome>(CardValueStore.Outcome.Cancelled), labels)
    }
}
