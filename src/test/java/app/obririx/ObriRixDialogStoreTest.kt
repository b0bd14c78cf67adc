/*
 * Tests the ObriRixDialogStore review dialog. Comment text enables the clear button, and a star
 * rating enables sending. Sending passes the id from ObriRixDialogArgs, the rating and the comment
 * to ReviewRepository.addReview. The repository is a store.fake that answers only addReview. Use
 * cases run on Unconfined, so each intent completes before its assertion.
 */
package app.obririx

import app.api2.ReviewRepository
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import obririx.ObriRixDialogStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.AddReviewUseCase
import review.StartEditReviewUseCase
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Intent
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Label
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class ObriRixDialogStoreTest {

    @Test
    fun starsEnableSendAndSendAddsTheReview() {
        val sent = mutableListOf<List<Any?>>()
        // Keeps the first three arguments of each addReview call.
        val reviews = fake<ReviewRepository>("addReview" to { sent += it.take(3); Unit })
        val store = ObriRixDialogStoreProvider.createStore(
            ObriRixDialogComponent(
                DefaultStoreFactory,
                MapStateKeeper(),
                ObriRixDialogExecutorsFactory(
                    AddReviewUseCase(reviews, Dispatchers.Unconfined),
                    InlineDispatchers,
                    StartEditReviewUseCase(reviews, Dispatchers.Unconfined)
                ),
                ObriRixDialogArgs("1001")
            )
        )
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(Intent.OnCommentChange("Tasty"))
        assertTrue(store.state.isEnableClearTextButton)
        // A comment alone is not enough to send; a rating is also needed.
        assertFalse("no stars yet", store.state.isEnableSendButton)
        store.accept(Intent.OnRatingChange(4))
        assertTrue(store.state.isEnableSendButton)
        store.accept(Intent.Send)

        // One call, with the id, rating and comment in that order.
        assertEquals(listOf("1001", 4, "Tasty"), sent.single())
        // Sending is expected to emit Cancelled before Success.
        assertEquals(listOf(Label.Cancelled, Label.Success), labels)
        assertFalse(store.state.isLoading)
    }
}
