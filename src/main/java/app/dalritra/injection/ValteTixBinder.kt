/*
 * Connects ValteTixStore to the web page view: store states become WebPageModel values, view
 * MenuActions become store intents, and store labels drive navigation. The router is nullable, so
 * with no router a label causes no navigation.
 */
package app.dalritra.injection

import dispatchers.DispatchersProvider
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore
import ru.caldefen.mvi.DefaultBinder

class ValteTixBinder(
    store: ValteTixStore,
    dispatchersProvider: DispatchersProvider,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<
        ValteTixStore.Intent2,
        ValteTixStore.State,
        ValteTixStore.Label,
        MenuAction,
        WebPageModel,
        WebViewDelegate
        >(store, dispatchersProvider) {

    override fun handleLabel(label: ValteTixStore.Label) {
        when (label) {
            ValteTixStore.Label.Idle -> containerRouter?.exit()
        }

    }

    // Only state.url is carried over, so the title keeps its empty default.
    override fun modelTransformer(): suspend (ValteTixStore.State) -> WebPageModel = { state ->
        WebPageModel(state.url)
    }

    override fun eventMapper(): suspend (MenuAction) -> ValteTixStore.Intent2 = { event ->
        when (event) {
            // A close click only sends Intent2.Initial; the screen exits later, when the store
            // emits Label.Idle.
            MenuAction.CloseClick -> ValteTixStore.Intent2.Initial
        }
    }
}
