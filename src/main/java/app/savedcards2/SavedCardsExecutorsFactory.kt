/*
 * Builds the executor for the saved-cards store, which turns intents and bootstrap actions into
 * state updates and one-off effects. Each call of the returned lambda makes a new executor object
 * that shares the injected dispatchers and use cases. On bootstrap the executor shows the loader,
 * loads the cards and dispatches a screen list of cards, subtitle and fixed question rows.
 * Deleting takes two steps: a click publishes a confirmation dialog, and only the approval intent
 * calls the delete use case.
 */
package app.savedcards2

import app.card.usecase.DeleteCardUseCase
import app.card.usecase.GetCardsUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import payment.PaymentAction
import app.result.onResultSuspend
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import ru.caldefen.domain.model.savedcards.Card
import ru.caldefen.domain.model.savedcards.CardsItem
import ru.caldefen.domain.model.savedcards.QuestionItem
import ru.caldefen.domain.model.savedcards.SavedCardListItem
import ru.caldefen.domain.model.savedcards.SubtitleItem
import store2.StoreExecutor

class SavedCardsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getCardsUseCase: GetCardsUseCase,
    private val deleteCardsUseCase: DeleteCardUseCase
) {
    /**
     * Returns a factory lambda rather than an executor, so every store that invokes it gets its
     * own anonymous executor instance.
     */
    fun create(): () -> StoreExecutor<SavedCardsStore.Intent, SavedCardsStore.Bootstrap, SavedCardsStore.State, SavedCardsStore.Update, SavedCardsStore.Effect> {
        return {
            object :
                SuspendDelegationExecutor<SavedCardsStore.Intent, SavedCardsStore.Bootstrap, SavedCardsStore.State, SavedCardsStore.Update, SavedCardsStore.Effect>(
                    dispatchersProvider
                ) {


                override suspend fun handleIntent(
                    intent: SavedCardsStore.Intent,
                    getState: () -> SavedCardsStore.State,
                ) {
                    // This is a statement-form when with no else branch, so intents that match no
                    // branch are ignored. Refresh only publishes CloseDialog; no reload is started
                    // here.
                    when {
                        intent == SavedCardsStore.Intent.Refresh -> publish(SavedCardsStore.Effect.CloseDialog)
                        intent is SavedCardsStore.Intent.OnQuestionClicked -> {
                            val questionType = intent.questionType

                            dispatch(SavedCardsStore.Update.QuestionClicked(questionType))
                        }

                        // This branch performs no deletion. It passes the card id to the view in
                        // the dialog effect, and the id returns later in OnCardDeleteApproved.
                        intent is SavedCardsStore.Intent.OnCardDeleteClicked -> {
                            publish(SavedCardsStore.Effect.ShowDeleteDialog(intent.cardId))
                        }

                        intent is SavedCardsStore.Intent.OnCardDeleteApproved -> {
                            val cardId = intent.cardId
                            deleteCard(cardId)
                        }
                    }

                }


                override suspend fun handleAction(
                    action: SavedCardsStore.Bootstrap,
                    getState: () -> SavedCardsStore.State
                ) {
                    when (action) {
                        // BootstrapDone is the only bootstrap action handled, and it starts the
                        // initial load.
                        SavedCardsStore.Bootstrap.BootstrapDone -> {
                            initData()
                        }
                    }
                }


                private suspend fun initData() {
                    // Only onError dispatches Loader(false) in this executor; on success,
                    // handleCardsResult dispatches just InfoUpdated.
                    dispatch(SavedCardsStore.Update.Loader(true))

                    // Failures go to onError, which publishes the error and hides the loader.
                    getCardsUseCase(Unit).onResultSuspend(::handleCardsResult, ::onError)
                }

                /**
                 * The card list returned by the delete use case replaces the stored list through
                 * CardListUpdated, and then NoEffect is published.
                 */
                private suspend fun handleDeletionResult(cards: List<Card>) {
                    dispatch(SavedCardsStore.Update.CardListUpdated(cards))
                    publish(SavedCardsStore.Effect.NoEffect)

                }

                private suspend fun handleCardsResult(cards: List<Card>) {

                    // The order fixes the screen layout: index 0 is the cards block, index 1 is
                    // the subtitle, and indices 2 to 8 are the seven question rows in this order.
                    // With an empty card list, CardsItem still comes first.
                    val cardsList = arrayListOf<SavedCardListItem>(
                        CardsItem(cards),
                        SubtitleItem,
                        QuestionItem(PaymentAction.PAYMENT_METHODS),
                        QuestionItem(PaymentAction.ONLINE_PAYMENT),
                        QuestionItem(PaymentAction.REMOVE_CARD),
                        QuestionItem(PaymentAction.REFUND_PERIOD),
                        QuestionItem(PaymentAction.WILL_RECEIVE_A_CHECK),
                        QuestionItem(PaymentAction.CHANGE_CARD),
                        QuestionItem(PaymentAction.UNSUCCESSFUL_PAYMENT)
                    )
                    dispatch(
                        SavedCardsStore.Update.InfoUpdated(
                            cardsList
                        )
                    )
                }
                /**
                 * Runs only from the approval branch and wraps the id in CardParams for the use
                 * case.
                 */
                private suspend fun deleteCard(cardId: String) {
                    deleteCardsUseCase(DeleteCardUseCase.CardParams(cardId)).onResultSuspend(::handleDeletionResult, ::onError)
                }


                /**
                 * Overrides the base executor's error hook and also serves as the failure callback
                 * for deletion. In that case it dispatches Loader(false) even though the delete
                 * path never dispatched Loader(true).
                 */
                override suspend fun onError(error: Throwable) {
                    publish(SavedCardsStore.Effect.ProcessError(error))
                    dispatch(SavedCardsStore.Update.Loader(false))
                }

            }
        }
    }
}
