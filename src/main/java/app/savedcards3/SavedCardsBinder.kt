package app.savedcards3

import app.dispatchers2.ThemeColors
import app.errorhandler.ErrorHandler
import app.navigation2.RootRouter
import app.savedcards.mapper.SavedCardsStateMapper
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class SavedCardsBinder(
    store: SavedCardsStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: SavedCardsStateMapper,
) : DefaultBinder<
        SavedCardsStore.Action,
        SavedCardsStore.State,
        SavedCardsStore.Effect,
        RemoveCardAction,
        Model,
        Any
        >(store, dispatchersProvider) {

    val uiEvents = StateSubject<UiLabel>()

    override fun handleLabel(label: SavedCardsStore.Effect) {
        when (label) {
            is SavedCardsStore.Effect.ProcessError -> {
                // The raw error goes through errorHandler first, so the UI label carries the
                // resulting ErrorInfo instead of the error itself.
                val errorInfo = errorHandler.handle(label.error)
                uiEvents.onNext(UiLabel.ShowError(errorInfo))
            }
            // Closing goes through the root router and emits no UI label.
            SavedCardsStore.Effect.CloseDialog -> {
                router.exit()
            }
            is SavedCardsStore.Effect.ShowDeleteDialog -> {
                uiEvents.onNext(
                    UiLabel.ShowDeleteDialog(label.cardId)
                )
            }
            // NoEffect still pushes Idle, so uiEvents gets a value for every effect the store
            // emits.
            SavedCardsStore.Effect.NoEffect -> {
                uiEvents.onNext(UiLabel.Idle)
            }
        }
    }

    override val stateToModel: suspend (SavedCardsStore.State) -> Model = {
        stateToUiModelMapper.invoke(it)
    }

    override val eventToIntent: suspend (RemoveCardAction) -> SavedCardsStore.Action = { event ->
        when (event) {
            // Tapping "add card" is sent to the store as a plain Refresh, not as a separate add
            // action.
            RemoveCardAction.AddCardClicked ->
                SavedCardsStore.Action.Refresh
            is RemoveCardAction.OnCardDeleteApproved ->
                SavedCardsStore.Action.OnCardDeleteApproved(event.cardId)
            is RemoveCardAction.OnCardDeleteClicked ->
                SavedCardsStore.Action.OnCardDeleteClicked(event.card.itemId)
            is RemoveCardAction.OnQuestionClicked ->
                SavedCardsStore.Action.OnQuestionClicked(event.questionType)
        }
    }
}
