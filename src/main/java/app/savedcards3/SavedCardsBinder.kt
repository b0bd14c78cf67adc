/*
 * Links SavedCardsStore to the view through DefaultBinder's hooks. Store states go through the
 * mapper into Model, view actions become store intents, and store effects become either router
 * navigation or UiLabel events on uiEvents.
 */
package app.savedcards3

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.savedcards.mapper.SavedCardsStateMapper
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class SavedCardsBinder(
    store: SavedCardsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: SavedCardsStateMapper,
) : DefaultBinder<
        SavedCardsStore.Intent,
        SavedCardsStore.State,
        SavedCardsStore.Effect,
        RemoveCardAction,
        Model,
        SavedCardsViewHolder
        >(store, dispatchersProvider) {

    // Outlet for one-off UI signals; handleLabel is the only code here that pushes to it.
    val uiEvents = StateSubject<UiLabel>()

    override fun handleLabel(label: SavedCardsStore.Effect) {
        when (label) {
            is SavedCardsStore.Effect.ProcessError -> {
                // The raw error is converted first, so the label carries an ErrorInfo rather than
                // the store's error.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiEvents.onNext(UiLabel.ShowError(errorInfo))
            }
            // This effect goes to the router, so nothing is emitted on uiEvents.
            SavedCardsStore.Effect.CloseDialog -> {
                router.exit()
            }
            is SavedCardsStore.Effect.ShowDeleteDialog -> {
                uiEvents.onNext(
                    UiLabel.ShowDeleteDialog(label.cardId)
                )
            }
            // NoEffect still emits Idle, so every effect except CloseDialog produces a label.
            SavedCardsStore.Effect.NoEffect -> {
                uiEvents.onNext(UiLabel.Idle)
            }
        }
    }

    override fun modelTransformer(): suspend (SavedCardsStore.State) -> Model = {
        stateToUiModelMapper.invoke(it)
    }

    override fun eventMapper(): suspend (RemoveCardAction) -> SavedCardsStore.Intent = { event ->
        when (event) {
            // Adding a card maps to a plain Refresh intent, and a delete click forwards only the
            // card's itemId.
            RemoveCardAction.AddCardClicked ->
                SavedCardsStore.Intent.Refresh
            is RemoveCardAction.OnCardDeleteApproved ->
                SavedCardsStore.Intent.OnCardDeleteApproved(event.cardId)
            is RemoveCardAction.OnCardDeleteClicked ->
                SavedCardsStore.Intent.OnCardDeleteClicked(event.card.itemId)
            is RemoveCardAction.OnQuestionClicked ->
                SavedCardsStore.Intent.OnQuestionClicked(event.questionType)
        }
    }
}
