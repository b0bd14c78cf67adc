package app.drataza

import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import app.zalmelia.state.ScanMatrixScreenFactory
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
    dispatchersProvider: ThemeColors,
    private val router: RootRouter
) : DefaultBinder<DrataZaDialogStore.Intent, DrataZaDialogStore.State, DrataZaDialogStore.Label, Event, Model, Any?>(
    store,
    dispatchersProvider
) {
    /**
     * Close maps to SecondIntent and Open maps to FirstIntent.
     */
    override val eventToIntent: suspend (Event) -> DrataZaDialogStore.Intent =
        { event ->
            when (event) {
                Event.Close -> Intent.SecondIntent
                Event.Open -> Intent.FirstIntent
            }
        }

    val output = StateSubject<ScanSkipAction>()

    override fun onLabel(label: DrataZaDialogStore.Label) {
        when (label) {
            is Label.ToDrataZaFragmentLabel -> {
                // Opens the matrix screen with the label's payload before output emits Empty.
                router.startScreen(ScanMatrixScreenFactory.createScreen(label.payload))
                output.onNext(ScanSkipAction.Empty)
            }
            // Emits Empty without opening a screen, so output gets the same signal for both
            // labels.
            Label.FirstLabel -> output.onNext(ScanSkipAction.Empty)
        }
    }

    override val stateToModel: suspend (DrataZaDialogStore.State) -> Model =
        { state ->
            Model(state.isRemove, isWeightProduct = state.isWeightProduct)
        }
}
