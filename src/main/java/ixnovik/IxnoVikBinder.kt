package ixnovik

import app.dispatchers2.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

class IxnoVikBinder(
    store: IxnoVikStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) : DefaultBinder<
    IxnoVikStore.Intent,
    IxnoVikStore.State,
    IxnoVikStore.Label,
    IxnoVikIntent,
    IxnoVikModel,
    Any
>(store, dispatchersProvider) {

    val messages = StateSubject<IxnoVikMessage>()

    // Every store state maps to the same model object, so state changes never alter the view.
    override val stateToModel: suspend (IxnoVikStore.State) -> IxnoVikModel = { _ ->
        IxnoVikModel
    }

    // The when must cover every sealed subclass, so a new intent needs a mapping here.
    override val eventToIntent: suspend (IxnoVikIntent) -> IxnoVikStore.Intent = { event ->
        when (event) {
            IxnoVikIntent.Confirm -> IxnoVikStore.Intent.Confirm
            IxnoVikIntent.Dismiss -> IxnoVikStore.Intent.Dismiss
        }
    }

    // Only Navigate is acted on; other labels are ignored.
    override fun handleLabel(label: IxnoVikStore.Label) {
        if (label is IxnoVikStore.Label.Navigate) {
            router.startScreen(openMainScreen())
        }
    }
}
