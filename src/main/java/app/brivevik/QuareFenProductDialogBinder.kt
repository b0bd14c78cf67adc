/*
 * Connects QuareFenProductDialogStore to QuareFenProductDialogViewImpl through DefaultBinder.
 * Store states go through the mapper to become ObveDexState for the view to render. View events
 * become store intents. Store labels either become UiLabel effects on the effects subject or
 * trigger router navigation.
 */
package app.brivevik

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.zalmelia.state.ScanMatrixScreenFactory.createScreen as createScanMatrixScreen
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore
import ru.caldefen.mvi.DefaultBinder
import zalmelia.amount.mapper.QuareFenProductMapper
import store.StateSubject

class QuareFenProductDialogBinder(
    store: QuareFenProductDialogStore,
    private val router: RootRouter,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: QuareFenProductMapper
) : DefaultBinder<QuareFenProductDialogStore.Intent2, QuareFenProductDialogStore.State, QuareFenProductDialogStore.Label, QuareFenEvent, ObveDexState, QuareFenProductDialogViewImpl>(
    store,
    dispatchersProvider
) {

    /**
     * Each store state is passed unchanged to stateToUiModelMapper, and the view renders the
     * ObveDexState it returns.
     */
    override fun modelTransformer(): suspend (QuareFenProductDialogStore.State) -> ObveDexState =
        { state -> stateToUiModelMapper.invoke(state) }

    /**
     * This when has no else branch, so adding a QuareFenEvent stops the build until it is
     * mapped to an intent.
     */
    override fun eventMapper(): suspend (QuareFenEvent) -> QuareFenProductDialogStore.Intent2 =
        {
            when (it) {
                // Each event maps to exactly one intent.
                QuareFenEvent.Confirm -> QuareFenProductDialogStore.Intent2.Load
                QuareFenEvent.Dismiss -> QuareFenProductDialogStore.Intent2.Confirm
                QuareFenEvent.DecreaseClicked -> QuareFenProductDialogStore.Intent2.Cancel
                QuareFenEvent.IncreaseClicked -> QuareFenProductDialogStore.Intent2.Retry
            }
        }

    /**
     * The when is used as an expression, so every Label subtype must be handled here.
     */
    override fun handleLabel(label: QuareFenProductDialogStore.Label) = when (label) {
        QuareFenProductDialogStore.Label.Finished -> effects.onNext(UiLabel.Dismiss)
        is QuareFenProductDialogStore.Label.ShowDrataZaDialog -> effects.onNext(
            UiLabel.ShowDrataZaDialog(label.args)
        )
        is QuareFenProductDialogStore.Label.ToDrataZaFragment -> {
            // Navigation is done directly through the router and emits no UiLabel.
            router.navigateTo(createScanMatrixScreen(label.payload))
        }
        is QuareFenProductDialogStore.Label.ProcessError -> {
            // The raw error is converted by errorHandler, so subscribers receive an ErrorInfo
            // rather than the error itself.
            val errorInfo = errorHandler.toErrorInfo(label.error)
            effects.onNext(UiLabel.ShowError(errorInfo))
        }
        is QuareFenProductDialogStore.Label.ShowWarning -> effects.onNext(UiLabel.ShowMessage(label.warning))
    }

    /**
     * Every label branch except ToDrataZaFragment pushes its result here.
     */
    val effects = StateSubject<UiLabel>()

}
