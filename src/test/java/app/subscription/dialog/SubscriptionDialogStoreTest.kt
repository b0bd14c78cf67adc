/*
 * Drives the subscription dialog store, built through its factory, with a real
 * PromptFrequencyPolicy over an in-memory preferences map, and records every effect the store
 * publishes. Each test calls store() for a fresh store, accepts one action, then checks the
 * recorded effects and, where relevant, what the policy wrote back into prefs.
 */
package app.subscription.dialog

import app.dispatchers2.AppDispatchers
import app.prompt.PromptFrequencyPolicy
import app.state2.MapStateKeeper
import app.subscribe.Subscriber
import app.usecase.common.preferences
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Effect
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.StoreAction
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class SubscriptionDialogStoreTest {

    /**
     * The policy starts from zero shows and no scheduled next time. A test reads promptShowCount
     * back to see whether the policy wrote to it.
     */
    private val prefs = mutableMapOf<String, Any?>("promptShowCount" to 0, "promptNextShowTime" to null)
    private val labels = mutableListOf<Effect>()

    private fun store(): SubscriptionDialogStore {
        // Both dispatchers are Unconfined, so the executor's work runs on the calling thread and
        // is finished when accept returns.
        val dispatchers = object : AppDispatchers {
            override fun background() = Dispatchers.Unconfined
            override fun main() = Dispatchers.Unconfined
        }
        val store = SubscriptionDialogStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            SubscriptionDialogExecutorsFactory(PromptFrequencyPolicy(preferences(prefs)), dispatchers),
            SubscriptionDialogArgs("sub-7", "Prime", "Free delivery", "#000000", "#FFFFFF", "Subscribe"),
        ).createStore()
        // The subscription is made before the store is returned, so no effect from a later accept
        // is missed.
        store.subscribeToEvents(object : Subscriber<Effect> {
            override fun onNext(value: Effect) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        return store
    }

    @Test
    fun subscribingOpensTheDetailOfTheOfferedSubscriptionOnly() {
        // CloseAction is expected to yield exactly one effect, navigation to the detail of the
        // args' id sub-7.
        store().accept(StoreAction.CloseAction)
        // The sheet only leads to the detail screen, where paying happens; it grants nothing itself.
        assertEquals(listOf<Effect>(Effect.NavigateToDetail("sub-7")), labels)
    }

    @Test
    fun dismissingPostponesTheOfferAndCloses() {
        // RetryAction is expected to raise promptShowCount from 0 to 1 and emit only
        // DismissEffect.
        store().accept(StoreAction.RetryAction)
        assertEquals(1, prefs["promptShowCount"])
        assertEquals(listOf<Effect>(Effect.DismissEffect), labels)
    }
}
