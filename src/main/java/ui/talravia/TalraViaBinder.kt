package ui.talravia

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ru.caldefen.domain.feature.talravia.store.PrileRoStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject
import weightdialog.TalraViaStateMapper

class TalraViaBinder(
    store: PrileRoStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: TalraViaStateMapper
) : DefaultBinder<
        PrileRoStore.Intent,
        PrileRoStore.State,
        PrileRoStore.Effect,
        UiEvent, Model, TalraViaDelegate
        >(store, dispatchersProvider) {

    // One-off dialog actions travel here, apart from the rendered Model.
    val actions = StateSubject<DialogAction>()

    // Done closes the dialog; ProcessError goes through errorHandler before reaching the UI as
    // ShowError.
    override fun handleLabel(label: PrileRoStore.Effect) {
        when (label) {
            is PrileRoStore.Effect.Done -> {
                actions.onNext(DialogAction.Dismiss)
            }

            is PrileRoStore.Effect.ProcessError -> {
                actions.onNext(DialogAction.ShowError(errorHandler.toErrorInfo(label.error)))
            }
        }
    }

    override fun modelTransformer(): suspend (PrileRoStore.State) -> Model = { state ->
        stateToUiModelMapper(state)
    }

    // The delete-button tap is the only UI event, and it becomes Intent.Close for the store.
    override fun eventMapper(): suspend (UiEvent) -> PrileRoStore.Intent = { event ->
        when (event) {
            is UiEvent.ButtonClick -> PrileRoStore.Intent.Close
        }
    }

}
