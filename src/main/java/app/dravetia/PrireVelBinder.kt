/*
 * Connects PrireVelStore to the header view. UI events become store intents, and every store state
 * collapses to the single PrireVelModel object. Store effects are turned into router navigation.
 * The three overrides supply these mappings to DefaultBinder, which also receives the store and
 * the dispatchers.
 */
package app.dravetia

import dispatchers.DispatchersProvider
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore
import ru.caldefen.mvi.DefaultBinder

class PrireVelBinder(
    store: PrireVelStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) : DefaultBinder<PrireVelStore.Intent, PrireVelStore.State, PrireVelStore.Effect, PrireVelUiEvent, PrireVelModel, PrireVelHeaderDelegate>(
    store,
    dispatchersProvider
) {
    override fun modelTransformer(): suspend (PrireVelStore.State) -> PrireVelModel =
        stateToModel

    override fun eventMapper(): suspend (PrireVelUiEvent) -> PrireVelStore.Intent =
        eventToIntent

    /**
     * The state is ignored because the model carries no data, so every state yields the same
     * object and there is nothing for the view to re-render.
     */
    private val stateToModel: suspend (PrireVelStore.State) -> PrireVelModel = { _ -> PrireVelModel }

    private val eventToIntent: suspend (PrireVelUiEvent) -> PrireVelStore.Intent = {
        when (it) {
            // The back icon emits ButtonClick, which ends up as Dismiss. The tvFull tap, sent as
            // HeaderClick, becomes Accept.
            PrireVelUiEvent.ButtonClick -> PrireVelStore.Intent.Dismiss
            PrireVelUiEvent.HeaderClick -> PrireVelStore.Intent.Accept
        }
    }

    /**
     * Effects are handled only by routing. OpenSite wraps its url in an external view command, and
     * Close leaves via router.exit().
     */
    override fun handleLabel(label: PrireVelStore.Effect) {
        when (label) {
            is PrireVelStore.Effect.OpenSite -> router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            PrireVelStore.Effect.Close -> router.exit()
        }
    }

}
