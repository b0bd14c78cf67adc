/*
 * Drives the card-value store. The Idle effect shows a loader, clears cached gift card input and
 * fetches certificates. On success it caches their payment methods and dispatches the card list
 * into state. NavigateToCongratulationsScreen reads the chosen card from state, caches it and
 * writes its position into the cached order data, then publishes Completed. Dismiss publishes
 * Cancelled, and failures hide the loader and publish ProcessError. The executor is an inner
 * class, so every executor built by one factory uses that factory's use case instances.
 */
package app.cardvalue2

import app.dispatchers2.AppDispatchers
import app.giftcard.usecase.ClearGiftCardDataUseCase
import app.giftcard.usecase.GetCertificateUseCase
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveGiftCardUseCase
import app.giftcard.usecase.SaveOrderDataUseCase
import app.giftcard.usecase.SavePaymentMethodsUseCase
import app.giftcard2.CertificatesData
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Action2
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Action2.Dismiss
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Action2.NavigateToCongratulationsScreen
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Effect
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Effect.Idle
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Outcome
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Outcome.Cancelled
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Outcome.ProcessError
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.State
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Update
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Update.InfoUpdated
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Update.Loader
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Update.UpdatePosition

class CardValueExecutorsFactory(
    private val getCertificatesUseCase: GetCertificateUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val clearCachedGiftCardInputDataUseCase: ClearGiftCardDataUseCase,
    private val cacheSelectedGiftCardValueUseCase: SaveGiftCardUseCase,
    private val cacheAvailablePaymentsUseCase: SavePaymentMethodsUseCase,
    private val cacheSelectedGiftCardDataUseCase: SaveOrderDataUseCase,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
) {
    /**
     * Returns a builder lambda instead of an executor, so each call of the lambda constructs a new
     * CardValueExecutor.
     */
    fun create(): () -> StoreExecutor<Action2, Effect, State, Update, Outcome> = {
        CardValueExecutor(dispatchersProvider)
    }

    private inner class CardValueExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<Action2, Effect, State, Update, Outcome>(dispatchersProvider) {
        /**
         * Effects arrive here; Idle starts the initial load through fetchData.
         */
        override suspend fun handleAction(action: Effect, getState: () -> State) {
            when (action) {
                Idle -> fetchData()
            }
        }

        /**
         * NavigateToCongratulationsScreen carries the index of the chosen card, and Dismiss ends
         * the flow by publishing Cancelled without touching any cache.
         */
        override suspend fun handleIntent(intent: Action2, getState: () -> State) {
            when (intent) {
                is NavigateToCongratulationsScreen -> onNavigateToCongratulationsScreen(intent.selectedGiftCardPosition)

                Dismiss -> publish(Cancelled)
            }
        }

        /**
         * Hides the loader first, then reports the throwable as ProcessError; fetchData calls this
         * directly when the certificate request fails.
         */
        override suspend fun onError(error: Throwable) {
            dispatch(Loader(false))
            publish(ProcessError(error))
        }

        private suspend fun fetchData() {
            dispatch(Loader(true))

            // Clearing runs before the request, so previously entered gift card data is dropped
            // even if the fetch then fails.
            clearCachedGiftCardInputDataUseCase.clearGiftCardData()
            // A failing request is routed to onError.
            runCatching { getCertificatesUseCase(Unit) }
                .onSuccess { handleData(it) }
                .onFailure { onError(it) }
            // The loader is hidden here on success too; on failure onError has already hidden
            // it, so dispatching false twice is harmless.
            dispatch(Loader(false))
        }

        /**
         * Payment methods are saved before InfoUpdated is dispatched, so they are already cached
         * when the card list reaches state.
         */
        private suspend fun handleData(certificatesData: CertificatesData) {
            cacheAvailablePaymentsUseCase.savePaymentMethods(certificatesData.availablePaymentMethods)
            dispatch(InfoUpdated(certificatesData.items))
        }

        private suspend fun onNavigateToCongratulationsScreen(selectedGiftCardPosition: Int) {
            // The position indexes the card list held in the current state, so it must come from
            // the list last set by InfoUpdated; a position outside that list throws before
            // anything is cached or published.
            val selectedGiftCard = stateProvider().cardList[selectedGiftCardPosition]
            // The card value is saved before the position, and Completed is published only after
            // both saves and the UpdatePosition dispatch return; a throw from either save means
            // Completed is never published.
            cacheSelectedGiftCardValueUseCase.saveGiftCard(selectedGiftCard)
            saveSelectedGiftCardPosition(selectedGiftCardPosition)
            publish(CardValueStore.Outcome.Completed)
        }

        private suspend fun saveSelectedGiftCardPosition(selectedGiftCardPosition: Int) {
            // Reads the cached order data and copies it with only cardPosition replaced, so its
            // other cached fields are kept; for position 2 the result is the same data with
            // cardPosition set to 2.
            val cachedGiftCardData = getCachedGiftCardDataUseCase.invoke().copy(cardPosition = selectedGiftCardPosition)
            cacheSelectedGiftCardDataUseCase.saveOrderData(cachedGiftCardData)
            // State receives the position only after the order data holding it has been saved.
            dispatch(UpdatePosition(selectedGiftCardPosition))
        }
    }
}
