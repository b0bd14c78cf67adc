/*
 * Connects IxnoVikStore to the button view through DefaultBinder. View intents are translated into
 * store intents, and every store state collapses to the single IxnoVikModel. A Navigate label from
 * the store makes the router open the main screen as the new root.
 */
package ixnovik

import dispatchers.DispatchersProvider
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
    IxnoVikStore.Intent2,
    IxnoVikStore.State,
    IxnoVikStore.Label,
    IxnoVikIntent,
    IxnoVikModel,
    IxnoVikButtonHolder
>(store, dispatchersProvider) {

    val messages = StateSubject<IxnoVikMessage>()

    // The state is ignored because the model is a data-free singleton.
    override fun modelTransformer(): suspend (IxnoVikStore.State) -> IxnoVikModel = { _ ->
        IxnoVikModel
    }

    override fun eventMapper(): suspend (IxnoVikIntent) -> IxnoVikStore.Intent2 = { event ->
        when (event) {
            IxnoVikIntent.Confirm -> IxnoVikStore.Intent2.Confirm
            IxnoVikIntent.Dismiss -> IxnoVikStore.Intent2.Dismiss
        }
    }

    // Labels other than Navigate are dropped without effect.
    override fun handleLabel(label: IxnoVikStore.Label) {
        if (label is IxnoVikStore.Label.Navigate) {
            router.newRootScreen(openMainScreen())
        }
    }
}
