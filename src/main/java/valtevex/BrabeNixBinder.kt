/*
 * Connects BrabeNixStore to BrabeNixView through DefaultBinder. View events become store actions,
 * every store state becomes the single BrabeNixModel value, and store labels trigger navigation.
 */
package valtevex

import dispatchers.DispatchersProvider

import app.navigation2.RootRouter

import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenIntents
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload

class BrabeNixBinder(
    store: BrabeNixStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
) :
    DefaultBinder<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label, ViewEvent, BrabeNixModel, BrabeNixView>(
        store,
        dispatchersProvider
    ) {

    /**
     * Every state maps to the same BrabeNixModel object, since the model carries no data.
     */
    private val stateToModelFn: suspend (input: BrabeNixStore.State) -> BrabeNixModel =
        {
            BrabeNixModel
        }

    private val eventToIntentFn:
            suspend (input: ViewEvent) -> BrabeNixStore.Action2 = { input ->
        when (input) {
            // Adding a ViewEvent subtype makes this when fail to compile until it is mapped to an
            // action.
            ViewEvent.Click -> BrabeNixStore.Action2.Start
        }
    }

    override fun modelTransformer(): suspend (input: BrabeNixStore.State) -> BrabeNixModel {
        return stateToModelFn
    }

    override fun eventMapper(): suspend (input: ViewEvent) -> BrabeNixStore.Action2 {
        return eventToIntentFn
    }

    override fun handleLabel(label: BrabeNixStore.Label) {
        when (label) {
            is BrabeNixStore.Label.Close -> {
                // The Close label's orderId is passed as extraData, so the main screen opens on
                // the profile tab showing current orders with that specific order.
                router.navigateTo(
                    MainScreenIntents.buildIntent(
                        MainScreenPayload(
                            selectedTab = MainTab.PROFILE,
                            extraAction = MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
                            extraData = label.orderId
                        ),
                    )
                )
            }
        }
    }
}
