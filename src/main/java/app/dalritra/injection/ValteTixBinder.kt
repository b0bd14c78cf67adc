package app.dalritra.injection

import app.dispatchers2.ThemeColors
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore
import ru.caldefen.mvi.DefaultBinder

class ValteTixBinder(
    store: ValteTixStore,
    dispatchersProvider: ThemeColors,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<
        ValteTixStore.Intent,
        ValteTixStore.State,
        ValteTixStore.Label,
        MenuAction,
        WebPageModel,
        Any
        >(store, dispatchersProvider) {

    override fun onLabel(label: ValteTixStore.Label) {
        when (label) {
            // With no router, the Idle label is ignored and the screen stays open.
            ValteTixStore.Label.Idle -> containerRouter?.exit()
        }

    }

    // Only url is carried over from state; the title is always empty here.
    override val modelTransformer: suspend (ValteTixStore.State) -> WebPageModel = { state ->
        WebPageModel(state.url)
    }

    override val eventMapper: suspend (MenuAction) -> ValteTixStore.Intent = { event ->
        when (event) {
            // Close is sent as Intent.Initial. The screen exits only once the store emits
            // Label.Idle.
            MenuAction.CloseClick -> ValteTixStore.Intent.Initial
        }
    }
}
