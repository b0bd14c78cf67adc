/*
 * Connects the retry store to its view: every store state becomes the same RetryModel, view events
 * become store intents, and store labels drive navigation. A Failed label opens the main screen
 * and then selects the cart tab. A Succeeded label exits the current screen. Navigation uses the
 * container router when one was supplied, and the root router otherwise.
 */
package app.inject.mirinex

import dispatchers.DispatchersProvider
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Intent2
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Label
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.State
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.MainScreenIntents

class MiriNexSuccessRetryBinder(
  store: MiriNexSuccessRetryStore,
  dispatchersProvider: DispatchersProvider,
  private val globalRouter: RootRouter,
  private val containerRouter: ContainerRouter?,
  private val tabsController: MainActionNotifier,
): DefaultBinder<Intent2, State, Label,
  RetryEvent, RetryModel, MiriNexSuccessRetryView>(
    store = store,
    dispatchersProvider = dispatchersProvider
  ) {

  // Falls back to the global router when no container router is given.
  private fun router(): ContainerRouter {
    // The elvis compiles only because RootRouter is a subtype of the imported CommandRouter.
    return containerRouter ?: globalRouter
  }

  /**
   * The state is ignored, so the view never gets state-dependent data to render.
   */
  private val stateToModelFunction: suspend (State) -> RetryModel = { _ ->
    RetryModel
  }

  override fun modelTransformer(): suspend (State) -> RetryModel = stateToModelFunction

  override fun handleLabel(label: Label) {
    when (label) {
      Label.Failed -> {
        // The main-screen navigation command is issued before the cart tab is selected.
        router().navigateTo(MainScreenIntents.openMainScreen())
        tabsController.selectTab(MainTab.CART)
      }

      Label.Succeeded -> {
        // Exit is sent to whichever router was chosen, so with a container router it stays within
        // that container.
        router().exit()
      }
    }
  }

  private val eventToIntentFunction: suspend (RetryEvent) -> Intent2 = { event ->
    when (event) {
      RetryEvent.Dismiss -> Intent2.Retry
      RetryEvent.RetryClick -> Intent2.Cancel
    }
  }

  override fun eventMapper(): suspend (RetryEvent) -> Intent2 = eventToIntentFunction
}
