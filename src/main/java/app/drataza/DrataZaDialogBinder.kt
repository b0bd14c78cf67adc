package app.drataza

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.zalmelia.state.ScanMatrixScreenFactory.createScreen as createScanMatrixScreen
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Intent
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Label
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Bridges the dialog to its store: events become intents, labels become navigation and output, and
 * state becomes Model.
 */
class DrataZaDialogBinder(
    store: DrataZaDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) : DefaultBinder<DrataZaDialogStore.Intent, DrataZaDialogStore.State, DrataZaDialogStore.Label, Event, Model, DrataZaDialogViewImpl>(
    store,
    dispatchersProvider
) {
    /**
     * Close maps to CloseClicked and Open maps to ScanClicked.
     */
    override fun eventMapper(): suspend (Event) -> DrataZaDialogStore.Intent =
        { event ->
            when (event) {
                Event.Close -> Intent.CloseClicked
                Event.Open -> Intent.ScanClicked
            }
        }

    val output = StateSubject<ScanSkipAction>()

    override fun handleLabel(label: DrataZaDialogStore.Label) {
        when (label) {
            is Label.ToDrataZaFragment -> {
                // Opens the matrix screen with the label's payload before output emits Dismiss.
                router.navigateTo(createScanMatrixScreen(label.payload))
                output.onNext(ScanSkipAction.Dismiss)
            }
            // Emits Dismiss without opening a screen, so output gets the same signal for both
            // labels.
            Label.Close -> output.onNext(ScanSkipAction.Dismiss)
        }
    }

    override fun modelTransformer(): suspend (DrataZaDialogStore.State) -> Model =
        { state ->
            Model(state.isRemove, isWeightProduct = state.isWeightProduct)
        }
}
