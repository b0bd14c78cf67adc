package career.presentation

import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.career.store.CareerStore
import ru.caldefen.mvi.DefaultBinder

internal class CareerBinder(
    store: CareerStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
): DefaultBinder<CareerStore.Intent, CareerStore.State, CareerStore.Label, CareerEvent, Model, Any?> (
    store = store,
    dispatchers = dispatchersProvider
) {
    override val stateToModel: suspend (CareerStore.State) -> Model = {
        Model(
            url = it.url
        )
    }

    /**
     * Exhaustive over the sealed CareerEvent; adding an event fails to compile until it is mapped
     * here.
     */
    override val eventToIntent: suspend (CareerEvent) -> CareerStore.Intent? = {
        when (it) {
            CareerEvent.Click -> CareerStore.Intent.Load
        }
    }

    override fun handleLabel(label: CareerStore.Label) {
        when (label) {
            // A Dismiss label makes the root router go back.
            CareerStore.Label.Dismiss -> router.goBack()
        }
    }
}
