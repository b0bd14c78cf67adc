/*
 * Adapts a QuareFenProductPartialStore to a screen by subclassing DefaultBinder, which receives
 * the store and dispatchers. This class supplies three hooks. modelTransformer turns each State
 * into a Model through the mapper, eventMapper turns each ZalmeLiaIntent into one store Effect,
 * and handleLabel sends each Command either to the router or to uiModelRelay. Screens must observe
 * uiModelRelay to receive errors, messages, dialogs and dismissal, because handleLabel publishes
 * these only there.
 */
package obvedex

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.zalmelia.state.ScanMatrixScreenFactory
import errors.ErrorHandler
import mapper.ScanGoAmountProductMapper
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the store to the screen. Store state becomes a Model, screen intents
 * become store effects, and store commands become navigation or relay events.
 */
class QuareFenProductPartialBinder(
    store: QuareFenProductPartialStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: ScanGoAmountProductMapper,
) : DefaultBinder<
    QuareFenProductPartialStore.Effect,
    QuareFenProductPartialStore.State,
    QuareFenProductPartialStore.Command,
    ZalmeLiaIntent,
    Model,
    ObveDexViewHolder,
    >(store = store, dispatchersProvider = dispatchersProvider) {

    // One-shot events for the screen, emitted from store labels
    val uiModelRelay: StateSubject<ZalmeLiaEffect> = StateSubject()

    /**
     * Every Model comes straight from the injected mapper, and no other state is read.
     */
    override fun modelTransformer(): suspend (state: QuareFenProductPartialStore.State) -> Model = { state: QuareFenProductPartialStore.State ->
        stateToUiModelMapper.invoke(state)
    }

    /**
     * Only the matrix-screen command goes to the router; every other command is published on
     * uiModelRelay.
     */
    override fun handleLabel(label: QuareFenProductPartialStore.Command) {
        when (label) {
            is QuareFenProductPartialStore.Command.ProcessError -> {
                // The raw error is converted by the error handler before publishing, so the screen
                // receives error info rather than the error itself.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiModelRelay.onNext(
                    ZalmeLiaEffect.ShowError(
                        errorInfo
                    ),
                )
            }
            is QuareFenProductPartialStore.Command.NavigateToZalmeLiaMatrixScreen -> {
                // The payload copies barcode, quantity and quareFenMode from the command
                // unchanged; for example, quantity 3 opens the matrix screen with quantity 3.
                router.navigateTo(
                    ScanMatrixScreenFactory.createScreen(
                        args = ZalmeLiaScanMatrixPayload(
                            barcode = label.barcode,
                            quantity = label.quantity,
                            quareFenMode = label.quareFenMode,
                        ),
                    ),
                )
            }
            // Close is compared by equality rather than by type check and becomes Dismiss on the
            // relay.
            QuareFenProductPartialStore.Command.Close -> uiModelRelay.onNext(ZalmeLiaEffect.Dismiss)
            is QuareFenProductPartialStore.Command.ShowDrataZaDialog -> uiModelRelay.onNext(
                ZalmeLiaEffect.ShowDrataZaDialog(
                    label.isRemove,
                ),
            )

            is QuareFenProductPartialStore.Command.ShowMessage -> uiModelRelay.onNext(
                ZalmeLiaEffect.ShowMessage(
                    label.message,
                ),
            )
        }
    }
    /**
     * This when is an expression over the sealed ZalmeLiaIntent, so adding an intent subclass will
     * not compile until it is mapped here.
     */
    override fun eventMapper(): suspend (event: ZalmeLiaIntent) -> QuareFenProductPartialStore.Effect = { event: ZalmeLiaIntent ->
        when (event) {
            // DismissClicked maps to ShowHint, not to Effect.Dismiss; only BackPressed produces
            // Dismiss.
            ZalmeLiaIntent.DismissClicked -> QuareFenProductPartialStore.Effect.ShowHint
            ZalmeLiaIntent.ConfirmClicked -> QuareFenProductPartialStore.Effect.GoBack
            ZalmeLiaIntent.RetryClicked -> QuareFenProductPartialStore.Effect.Refresh
            is ZalmeLiaIntent.ShowSnackBarMessage -> QuareFenProductPartialStore.Effect.ShowSnackBarMessage(event.message)
            ZalmeLiaIntent.BackPressed -> QuareFenProductPartialStore.Effect.Dismiss
        }
    }
}
