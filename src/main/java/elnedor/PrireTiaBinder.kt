/*
 * Connects the PrireTia store to its view holder by translating in both directions. UI intents are
 * mapped to store intents, store state is mapped to Model for rendering, and store effects are
 * republished as PrireTiaEffect on a subject. The overridden hooks hand the base class its two
 * mapping functions and its label handler.
 */
package elnedor

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore.Intent
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore.Effect
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PrireTiaBinder(
    store: PrireTiaStore,
    dispatchersProvider: DispatchersProvider,
) : DefaultBinder<Intent, State, Effect, PrireTiaIntent, Model, PrireTiaViewHolder>(store, dispatchersProvider) {

    /**
     * Fed only from handleLabel; code outside the binder reads dialog and dismiss effects from
     * here.
     */
    val effects = StateSubject<PrireTiaEffect>()

    /**
     * Copies the two fields one to one, so a new State field shown on screen must be added here
     * and to Model.
     */
    private val stateToModel: suspend (State) -> Model = { state: State ->
        with(state) {
            Model(
                switchTaltevanIsEnabled = switchTaltevanIsEnabled,
                isLoading = isLoading
            )
        }
    }

    override fun modelTransformer(): suspend (State) -> Model {
        return stateToModel
    }

    override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.SuccessDialog -> {
                // Only the email is carried over into the UI effect.
                effects.onNext(PrireTiaEffect.SuccessDialog(label.email))
            }
            Effect.Dismissed -> {
                effects.onNext(PrireTiaEffect.Dismissed)
            }
        }
    }

    private val eventToIntent: suspend (PrireTiaIntent) -> Intent = { event ->
        when (event) {
            is PrireTiaIntent.OnReceiveDigitalChecksChecked -> {
                Intent.OnReceiveDigitalChecksChecked(event.isChecked)
            }
            PrireTiaIntent.SubmitClick -> {
                // A submit click becomes a store refresh, not a dedicated submit intent.
                Intent.Refresh
            }
            // Dismiss maps to the store's Back intent.
            PrireTiaIntent.Dismiss -> Intent.Back
        }
    }

    override fun eventMapper(): suspend (PrireTiaIntent) -> Intent {
        return eventToIntent
    }
}
