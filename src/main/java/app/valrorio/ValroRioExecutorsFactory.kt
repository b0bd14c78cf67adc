/*
 * Keeps the three gift card texts (recipient, sender and message) in step between a cached order
 * and the store state. Each text event reads the cached order, copies it with one field changed,
 * saves it back and then dispatches an update carrying the same text. The Close navigation action
 * reads the cached order and dispatches all three texts in one update. The Submit and Dismiss
 * events only publish an effect. The executor is an inner class, so every executor uses the
 * factory's two order use cases.
 */
package app.valrorio

import app.dispatchers2.AppDispatchers
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveOrderDataUseCase
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore
import store2.StoreExecutor

class ValroRioExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
    private val cacheGiftCardDataUseCase: SaveOrderDataUseCase,
) {
    /**
     * Returns a builder rather than an executor, so each call of the lambda makes a new executor;
     * all of them share the factory's use cases.
     */
    fun createStore(): () -> StoreExecutor<ValroRioStore.Event, ValroRioStore.Navigation, ValroRioStore.State, ValroRioStore.Update, ValroRioStore.Effect> = {
        ValroRioExecutor(dispatchersProvider)
    }

    inner class ValroRioExecutor(
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<ValroRioStore.Event, ValroRioStore.Navigation, ValroRioStore.State, ValroRioStore.Update, ValroRioStore.Effect>(dispatchers) {

        /**
         * The order is reread on every change, so fields saved earlier survive: with "A" to and
         * "B" from cached, updating to "C" saves "C" and keeps "B".
         */
        private suspend fun updateRecipientName(text: String) {
            val order = getCachedGiftCardDataUseCase().copy(
                toWhomText = text
            )
            // The save happens before the dispatch, so the cache already holds the text when state
            // shows it.
            cacheGiftCardDataUseCase(order)
            dispatch(
                ValroRioStore.Update.ToTextUpdate(text)
            )
        }

        private suspend fun updateMessage(text: String) {
            val order = getCachedGiftCardDataUseCase().copy(
                congratulationsText = text
            )
            cacheGiftCardDataUseCase(order)
            dispatch(
                ValroRioStore.Update.CongratulationTextUpdate(text)
            )
        }

        private suspend fun updateSenderName(text: String) {
            val order = getCachedGiftCardDataUseCase().copy(
                fromWhomText = text
            )
            cacheGiftCardDataUseCase(order)
            dispatch(
                ValroRioStore.Update.FromTextUpdate(text)
            )
        }

        /**
         * Raises the loader before the cache is read, then sends all three cached texts to state
         * in a single update.
         */
        private suspend fun fetchData() {
            dispatch(ValroRioStore.Update.Loader(true))
            val giftCardData = getCachedGiftCardDataUseCase()
            dispatch(
                ValroRioStore.Update.InfoUpdated(
                    giftCardData.toWhomText,
                    giftCardData.fromWhomText,
                    giftCardData.congratulationsText
                )
            )
        }

        override suspend fun handleAction(
            action: ValroRioStore.Navigation,
            getState: () -> ValroRioStore.State,
        ) {
            when (action) {
                // Close is the one action the store factory queues at startup, so this is what
                // fills state from the cache.
                ValroRioStore.Navigation.Close -> fetchData()
            }
        }

        override suspend fun handleIntent(
            intent: ValroRioStore.Event,
            getState: () -> ValroRioStore.State,
        ) {
            when (intent) {
                is ValroRioStore.Event.OnToWhomTextUpdated -> updateRecipientName(intent.text)
                ValroRioStore.Event.Dismiss -> {
                    publish(
                        ValroRioStore.Effect.Started
                    )
                }

                ValroRioStore.Event.Submit -> {
                    publish(ValroRioStore.Effect.Idle)
                }

                is ValroRioStore.Event.OnCongratulationsTextUpdated -> updateMessage(intent.text)
                is ValroRioStore.Event.OnFromWhomTextUpdated -> updateSenderName(intent.text)
            }
        }
    }
}
