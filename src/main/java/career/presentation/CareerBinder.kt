/*
 * Wires the career store to its view: each store state becomes a Model carrying only the URL, view
 * events become store intents, and store labels drive navigation.
 */
package career.presentation

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.career.store.CareerStore
import ru.caldefen.mvi.DefaultBinder

internal class CareerBinder(
    store: CareerStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
): DefaultBinder<CareerStore.Intent, CareerStore.State, CareerStore.Label, CareerEvent, Model, CareerView>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {
    override fun modelTransformer(): suspend (CareerStore.State) -> Model = {
        Model(
            url = it.url
        )
    }

    override fun eventMapper(): suspend (CareerEvent) -> CareerStore.Intent = {
        when (it) {
            // Click, the only event, becomes Load; a new CareerEvent subclass needs its own branch
            // here.
            CareerEvent.Click -> CareerStore.Intent.Load
        }
    }

    override fun handleLabel(label: CareerStore.Label) {
        when (label) {
            // Dismiss leaves the screen through the root router.
            CareerStore.Label.Dismiss -> router.exit()
        }
    }
}
