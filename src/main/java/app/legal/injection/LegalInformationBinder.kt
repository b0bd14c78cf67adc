/*
 * Connects the legal information store to its view. Store states become models that carry only the
 * URL. The back-click event becomes a Load intent. Finished news closes the screen through the
 * root router. The three overrides hand these mappings to DefaultBinder, which is built with the
 * store and the dispatchers.
 */
package app.legal.injection

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore
import ru.caldefen.mvi.DefaultBinder

class LegalInformationBinder(
    store: LegalInformationStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
) : DefaultBinder<LegalInformationStore.LegalInformationIntent, LegalInformationStore.State, LegalInformationStore.LegalInformationNews, LegalInformationEvent, LegalInformationModel, LegalInformationDelegate>(
    store, dispatchersProvider
) {

    private val stateToModel: suspend (LegalInformationStore.State) -> LegalInformationModel = { state ->
        LegalInformationModel(url = state.url)
    }

    private val eventToIntent: suspend (LegalInformationEvent) -> LegalInformationStore.LegalInformationIntent = { event ->
        when (event) {
            // Click is the only event subclass, so this when needs no else branch.
            LegalInformationEvent.Click -> LegalInformationStore.LegalInformationIntent.Load
        }
    }

    override fun modelTransformer(): suspend (LegalInformationStore.State) -> LegalInformationModel = stateToModel

    override fun eventMapper(): suspend (LegalInformationEvent) -> LegalInformationStore.LegalInformationIntent = eventToIntent

    override fun handleLabel(label: LegalInformationStore.LegalInformationNews) {
        when (label) {
            LegalInformationStore.LegalInformationNews.Finished -> {
                // Leaves the screen; any other news falls through to the else branch and is
                // ignored.
                router.exit()
            }
            else -> Unit
        }
    }
}
